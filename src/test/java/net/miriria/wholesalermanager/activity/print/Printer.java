package net.miriria.wholesalermanager.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.bt.BtUtil;
import com.vellarex.rn.printet.print.PrintQueue;
import com.vellarex.rn.printet.print.PrintUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The receipt printer of the print tests: Robolectric's shadowed Bluetooth with the adapter on and
 * a printer in reach. What the app writes to the printer's RFCOMM socket is read back from the
 * socket's output stream and split into the printed lines (ESC/POS commands left out, GBK text).
 * The print settings, which the app keeps in static fields, start as on a new install.
 */
public class Printer {
    public static final String ADDRESS = "00:11:22:33:AA:BB";
    public static final String NAME = "BT-58";
    /** GS V 66 0: the paper cut that ends a receipt. */
    private static final byte[] CUT = {0x1D, 0x56, 66, 0};

    public final BluetoothAdapter adapter;
    public final BluetoothDevice device;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final Thread reader;

    public Printer() throws IOException {
        reset();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        // Pairing succeeds when the app asks for it.
        shadowOf(device).setCreatedBond(true);
        // The one socket the shadowed device hands out; its output is what the printer receives.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(BtUtil.SPP_UUID);
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                int n;
                while ((n = sink.read(buf)) != -1) {
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            } catch (IOException ignored) {
                // the test is over
            }
        }, "printer");
        reader.setDaemon(true);
        reader.start();
    }

    /** The print settings and the app's printer connection as on a new install. */
    public static void reset() {
        BluetoothSetActivity.Dysize = "58mm";
        BluetoothSetActivity.name = "";
        BluetoothSetActivity.yemei = "";
        BluetoothSetActivity.yejiao = "";
        BluetoothSetActivity.count1 = 1;
        BluetoothSetActivity.mSwitchFlag = false;
        AppInfo.btAddress = "";
        AppInfo.btName = "";
        PrintQueue.getQueue(RuntimeEnvironment.getApplication()).disconnect();
    }

    public void close() {
        reader.interrupt();
        reset();
    }

    /** The printer paired with the phone and chosen as the app's printer (as the search screen does). */
    public void bind() {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        Context app = RuntimeEnvironment.getApplication();
        PrintUtil.setDefaultBluetoothDeviceAddress(app, ADDRESS);
        PrintUtil.setDefaultBluetoothDeviceName(app, NAME);
    }

    /** The system reports the printer found by the discovery the screen started. */
    public void found() {
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /** The system reports the pairing the app asked for as done. */
    public void paired() {
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        broadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
    }

    /** The system reports Bluetooth switched on. */
    public void switchedOn() {
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.STATE_ON));
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The print job a screen handed to BtService, or null when none was started. */
    public static Intent nextJob() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(BtService.class.getName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * Runs the print job that the screen started, as the system runs the service, and returns the
     * lines of the receipts once that many have been cut.
     */
    public List<String> print(int receipts) {
        Intent job = nextJob();
        if (job == null) {
            fail("no print job was started");
        }
        Robolectric.buildIntentService(BtService.class, job).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10000;
        while (cuts() < receipts && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertEquals("receipts cut", receipts, cuts());
        return lines();
    }

    private byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    private int cuts() {
        byte[] b = bytes();
        int n = 0;
        for (int i = 0; i + CUT.length <= b.length; i++) {
            if (b[i] == CUT[0] && b[i + 1] == CUT[1] && b[i + 2] == CUT[2] && b[i + 3] == CUT[3]) {
                n++;
            }
        }
        return n;
    }

    /** The text lines printed so far: each line feed ends one; commands are skipped. */
    public List<String> lines() {
        byte[] b = bytes();
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            int c = b[i];
            if (c == 0x1B || c == 0x1C || c == 0x1D) {
                // ESC @, FS &: two bytes; GS V m n: four; the others (a, E, d, !): three.
                char command = (char) b[i + 1];
                i += command == '@' || command == '&' ? 1 : c == 0x1D && command == 'V' ? 3 : 2;
            } else if (c == 0x0A) {
                lines.add(new String(line.toByteArray(), Charset.forName("GBK")));
                line.reset();
            } else if (c != 0x0C) {
                line.write(c);
            }
        }
        return lines;
    }

    /** The receipt text a screen fetched for its print button (what it hands to the search screen). */
    public static String printData(Activity screen) {
        try {
            Field f = screen.getClass().getDeclaredField("PrintData");
            f.setAccessible(true);
            return String.valueOf(f.get(screen));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The width of a printed line in printer columns (a Chinese character takes two). */
    public static int width(String line) {
        return line.getBytes(Charset.forName("GBK")).length;
    }
}
