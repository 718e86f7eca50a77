/*
 * Stand-in for HtEChartView (com.github.xiaohu409.htechart), which no registry here serves. The
 * chart renderer is not rebuilt: the view keeps the JSON it is given and shows it as text, one line
 * per value ("name: value"; a list of plain values on one line).
 */
package com.github.xiaohu409.htechart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

public class HtEChartView extends TextView {

    private String data;

    public HtEChartView(Context context) {
        super(context);
    }

    public HtEChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the chart data as JSON and shows its names and values. */
    public void setData(String data) {
        this.data = data;
        StringBuilder text = new StringBuilder();
        appendLines(text, "", new JsonParser().parse(data));
        setText(text.toString().trim());
    }

    public String getData() {
        return data;
    }

    private static void appendLines(StringBuilder text, String name, JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                appendLines(text, name.isEmpty() ? entry.getKey() : name + "." + entry.getKey(), entry.getValue());
            }
        } else if (element.isJsonArray()) {
            boolean plain = true;
            for (JsonElement item : element.getAsJsonArray()) {
                plain &= item.isJsonPrimitive() || item.isJsonNull();
            }
            if (plain) {
                text.append(name).append(": ");
                int i = 0;
                for (JsonElement item : element.getAsJsonArray()) {
                    text.append(i++ == 0 ? "" : ", ").append(item.isJsonNull() ? "" : item.getAsString());
                }
                text.append('\n');
            } else {
                int i = 0;
                for (JsonElement item : element.getAsJsonArray()) {
                    appendLines(text, name + "[" + i++ + "]", item);
                }
            }
        } else if (element.isJsonPrimitive()) {
            text.append(name).append(": ").append(element.getAsString()).append('\n');
        }
    }
}
