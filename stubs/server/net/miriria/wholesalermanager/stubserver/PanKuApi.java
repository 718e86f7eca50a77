package net.miriria.wholesalermanager.stubserver;

/** Stocktaking (盘库). */
public class PanKuApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
