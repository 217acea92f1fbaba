// Stand-in for twitter4j's TwitterFactory (obfuscated name b.ai); local stand-in, no network.
package b;

public class ai {
    /** getInstance */
    public ag a() {
        return new ag();
    }
}
