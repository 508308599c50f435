// Stand-in for the wallet's backend (see StubServer): the credit line: activation, second credit, limit raising, check-in.
package stubserver;

class CreditFuncs {

    static void register(StubServer server) {
    }
}
