// Stand-in for libGDX's scene2d TextButton (obfuscated name al): a button holding one label.
package com.badlogic.gdx.e.a.b;

public class al extends a_2 {
	private final p label;

	public al(String text, am style) {
		super(style);
		label = new p(text, new q(style.r, style.s));
		label.d(e.CENTER);
		d(label).j().b();
		setSize(getPrefWidth(), getPrefHeight());
	}

	public p getLabel() {
		return label;
	}

	public CharSequence getText() {
		return label.getText();
	}

	public void setText(String text) {
		label.a(text);
	}

	@Override
	public String toString() {
		return super.toString() + ": " + label.getText();
	}
}
