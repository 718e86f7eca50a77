package net.miriria.wholesalermanager.bean.result;

/**
 * Reply to a return state change. The caller only checks that a reply came; it reads no field.
 */
public class IWROrderChangeStateBean {
}
