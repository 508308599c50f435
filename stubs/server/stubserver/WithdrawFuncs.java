// Stand-in for the wallet's backend (see StubServer): withdrawing cash: contracts, agreements and their progress.
package stubserver;

class WithdrawFuncs {

    static void register(StubServer server) {
    }
}
