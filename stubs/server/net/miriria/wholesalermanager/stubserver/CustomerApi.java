package net.miriria.wholesalermanager.stubserver;

import net.miriria.wholesalermanager.api.TMServerApi;

/** Customers (dealer side) and members/distributors (shop side); the province/city/district tree. */
public class CustomerApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
        State st = s.state;
        // Province -> city -> district, as AddressBean reads it (Data[].AreaData[].AreaData[]).
        s.route(TMServerApi.GetAreaDataFormat, r -> StubServer.ok(st.table("areas")));
    }
}
