package net.miriria.wholesalermanager.stubserver;

/** The statistics screen (TongJiActivity). */
public class StatsApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
    }
}
