package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.HashMap;
import java.util.Map;

/** The home tabs: the account's modules (menu entries and statistics panels). */
public class HomeApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
        s.route(TMServerApi.index, r -> {
            JsonObject account = r.account;
            Map<String, Object> data = new HashMap<>();
            data.put("UserName", State.str(account, "RealName"));
            data.put("Models", account.get("Models"));
            return StubServer.ok(data);
        });
    }
}
