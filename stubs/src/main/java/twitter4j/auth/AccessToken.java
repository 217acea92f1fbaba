// Stand-in for twitter4j's AccessToken (obfuscated name b.b.a_2); local stand-in, no network.
package b.b;

public class a_2 {
    public final String token;

    public a_2(String token) {
        this.token = token;
    }
}
