package stub.hosts;

import stub.hosts.HostsStandIn.Req;

import static stub.hosts.Catalogue.o;

/**
 * Part of the stand-ins for the internet hosts the app calls (tests only): the Sony music host's membership
 * call (the config's apiurl, musichub.test.example: a POST of {header, body} with the user's Bearer token),
 * in the shape SonyBaseBean reads: {header: {code, msg}, body}. Code "1" is an answer; a request without a
 * token gets "4001". Membership is a plain stand-in: every signed-in user is not a member, so his answer
 * has no grade, grade name or end date.
 */
public class SonyHost implements HostsStandIn.Host {

    static final String NAME = "musichub.test.example";

    @Override
    public Object answer(Req r) throws Exception {
        if (!r.at("POST", "/membership/user/v1")) return null;
        if (!r.signedIn()) return o("header", o("code", "4001", "msg", "not signed in"), "body", null);
        return o("header", o("code", "1", "msg", "ok"), "body", o("isOverdue", false, "isPlatRenewal", false));
    }
}
