package net.miriria.wholesalermanager.stubserver;

/** Products: list, detail, create, edit, prices, shelf, points, tags, free shipping, delete. */
public class ProductApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
