package pl.calnovik.gravityescape.game.loading;

/**
 * Carries no options; it only types ShaderLoader's parameter slot.
 */
public class ShaderParameters extends com.badlogic.gdx.a.c<String>
{
}
