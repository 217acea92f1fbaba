package pl.calnovik.gravityescape.persistence;

/**
 * Tells MapProgressStore which FilePaths resolver to use for its file.
 */
public enum FileLocation
{
	LOCAL,
	EXTERNAL,
	INTERNAL;
}
