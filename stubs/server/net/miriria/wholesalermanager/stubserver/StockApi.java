package net.miriria.wholesalermanager.stubserver;

/** Stock in and out: stock carts, drafts, stock orders, audit, movements, order stock-out, purchase receiving. */
public class StockApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
