// Stand-in for the wallet's backend (see StubServer): the profile, feedback, trade password, security questions and bank cards.
package stubserver;

class MineFuncs {

    static void register(StubServer server) {
    }
}
