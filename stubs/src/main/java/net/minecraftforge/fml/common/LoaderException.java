// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.LoaderException: a failure while loading mods.
package net.minecraftforge.fml.common;

public class LoaderException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public LoaderException(String message) {
		super(message);
	}

	public LoaderException(Throwable cause) {
		super(cause);
	}

	public LoaderException(String message, Throwable cause) {
		super(message, cause);
	}
}
