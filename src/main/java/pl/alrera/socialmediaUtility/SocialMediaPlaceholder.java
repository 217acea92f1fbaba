package pl.alrera.socialmediaUtility;

/**
 * Declares no members and has no behaviour of its own.
 */
public final class SocialMediaPlaceholder {
}
