package net.miriria.wholesalermanager.stubserver;

/** Print data of orders, returns and stock orders. */
public class PrintApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
