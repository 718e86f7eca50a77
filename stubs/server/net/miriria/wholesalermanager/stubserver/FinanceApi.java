package net.miriria.wholesalermanager.stubserver;

/** Receipts, payments, receiving accounts and expenses on orders (dealer and shop). */
public class FinanceApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
