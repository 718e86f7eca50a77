package net.miriria.wholesalermanager.stubserver;

/** Shop orders (商城订单) and shop after-sales, actions, stock-out, shipping, logs. */
public class ShopOrderApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
