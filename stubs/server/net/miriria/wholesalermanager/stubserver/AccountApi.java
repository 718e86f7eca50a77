package net.miriria.wholesalermanager.stubserver;

/** My account: profile, password, messages, invite link, addresses, invoice info, web pages. */
public class AccountApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
