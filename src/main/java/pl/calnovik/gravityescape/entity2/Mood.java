/*
 * Nine moods, each of which getName maps to its own lowercase string, for example FEAR to "fear"
 * and META to "meta".
 */
package pl.calnovik.gravityescape.entity2;

enum Mood {
    GREETING, DEAD, FEAR, CRY, FUN, PICKUP, SLOW, SLEEPING, META;

    public String getName() {
        String result = null;
        switch (this) {
        case GREETING:
            result = "greeting";
            break;
        case DEAD:
            result = "dead";
            break;
        case FEAR:
            result = "fear";
            break;
        case CRY:
            result = "cry";
            break;
        case FUN:
            result = "fun";
            break;
        case PICKUP:
            result = "pickup";
            break;
        case SLOW:
            result = "slow";
            break;
        case SLEEPING:
            result = "sleeping";
            break;
        case META:
            result = "meta";
            break;
        // Every constant already has a case above, so this fallback to "greeting" only runs if a
        // constant is added without one.
        default:
            result = "greeting";
            break;
        }
        return result;
    }
}
