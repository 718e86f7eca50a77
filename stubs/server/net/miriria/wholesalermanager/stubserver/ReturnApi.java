package net.miriria.wholesalermanager.stubserver;

/** Return orders (退货单). */
public class ReturnApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
