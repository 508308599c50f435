// Stand-in for the wallet's backend (see StubServer): logging in, registering, SMS codes, passwords and gestures.
package stubserver;

class LoginFuncs {

    static void register(StubServer server) {
    }
}
