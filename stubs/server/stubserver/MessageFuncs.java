// Stand-in for the wallet's backend (see StubServer): messages and the web pages.
package stubserver;

class MessageFuncs {

    static void register(StubServer server) {
    }
}
