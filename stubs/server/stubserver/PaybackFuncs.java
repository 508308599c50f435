// Stand-in for the wallet's backend (see StubServer): bills, repayment plans and early repayment.
package stubserver;

class PaybackFuncs {

    static void register(StubServer server) {
    }
}
