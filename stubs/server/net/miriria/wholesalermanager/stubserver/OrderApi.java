package net.miriria.wholesalermanager.stubserver;

/** Dealer orders (订货单), after-sales (售后单) and return notes lists, order actions, stock-out, shipping, logs. */
public class OrderApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
