package net.miriria.wholesalermanager.stubserver;

/** Ordering on a customer's behalf (代下单): cart, delivery, freight, invoice, drafts, submit. */
public class BehalfOrderApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
