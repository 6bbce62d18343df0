/*
 * Parses a slide transition. readAttributes reads the speed, whether a click advances the slide,
 * and an automatic advance time. createChild builds a handler for each transition effect child,
 * for a sound action or for an extension list. Each effect is stored in its own field, so if the
 * markup lists several effects, several fields are non-null at once and nothing here picks between
 * them.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideTransition extends ElementHandler {
	/**
	 * Defaults to "fast"; the spd text is kept as is and is not checked against a set of speeds.
	 */
	public String speed = "fast";
	/**
	 * Defaults to true, so a click advances the slide unless advClick holds a value other than
	 * "true" or "1".
	 */
	public boolean advanceOnClick = true;
	/**
	 * Stays 0 when advTm is absent, which cannot be told apart from an explicit advTm of 0.
	 */
	public long advanceTime;
	public PatternTransition blinds;
	public PatternTransition checker;
	public EmptyElement circle;
	public EmptyElement dissolve;
	public PatternTransition comb;
	public EightDirectionTransition cover;
	public FadeTransition cut;
	public EmptyElement diamond;
	public FadeTransition fade;
	public EmptyElement newsflash;
	public EmptyElement plus;
	public EightDirectionTransition pull;
	public SideDirectionTransition push;
	public EmptyElement random;
	public PatternTransition randomBar;
	public SplitTransition split;
	public CornerDirectionTransition strips;
	public EmptyElement wedge;
	public WheelTransition wheel;
	public SideDirectionTransition wipe;
	public ZoomTransition zoom;
	public TransitionSoundAction soundAction;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("spd");
		if (value != null) {
			speed = new String(value);
		}
		value = attr.getValue("advClick");
		if (value != null) {
			advanceOnClick = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attr.getValue("advTm");
		if (value != null) {
			// Long.parseLong throws NumberFormatException on non-numeric text; the long type also
			// holds values beyond the int range.
			advanceTime = Long.parseLong(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// Effects without options, such as circle or wedge, get an EmptyElement. Other handlers
		// are shared: cut and fade use FadeTransition, cover and pull use
		// EightDirectionTransition, push and wipe use SideDirectionTransition, and blinds,
		// checker, comb and randomBar use PatternTransition.
		if ("blinds".equals(uri)) {
			blinds = new PatternTransition();
			handler = blinds;
		} else if ("checker".equals(uri)) {
			checker = new PatternTransition();
			handler = checker;
		} else if ("circle".equals(uri)) {
			circle = new EmptyElement();
			handler = circle;
		} else if ("dissolve".equals(uri)) {
			dissolve = new EmptyElement();
			handler = dissolve;
		} else if ("comb".equals(uri)) {
			comb = new PatternTransition();
			handler = comb;
		} else if ("cover".equals(uri)) {
			cover = new EightDirectionTransition();
			handler = cover;
		} else if ("cut".equals(uri)) {
			cut = new FadeTransition();
			handler = cut;
		} else if ("diamond".equals(uri)) {
			diamond = new EmptyElement();
			handler = diamond;
		} else if ("fade".equals(uri)) {
			fade = new FadeTransition();
			handler = fade;
		} else if ("newsflash".equals(uri)) {
			newsflash = new EmptyElement();
			handler = newsflash;
		} else if ("plus".equals(uri)) {
			plus = new EmptyElement();
			handler = plus;
		} else if ("pull".equals(uri)) {
			pull = new EightDirectionTransition();
			handler = pull;
		} else if ("push".equals(uri)) {
			push = new SideDirectionTransition();
			handler = push;
		} else if ("random".equals(uri)) {
			random = new EmptyElement();
			handler = random;
		} else if ("randomBar".equals(uri)) {
			randomBar = new PatternTransition();
			handler = randomBar;
		} else if ("split".equals(uri)) {
			split = new SplitTransition();
			handler = split;
		} else if ("strips".equals(uri)) {
			strips = new CornerDirectionTransition();
			handler = strips;
		} else if ("wedge".equals(uri)) {
			wedge = new EmptyElement();
			handler = wedge;
		} else if ("wheel".equals(uri)) {
			wheel = new WheelTransition();
			handler = wheel;
		} else if ("wipe".equals(uri)) {
			wipe = new SideDirectionTransition();
			handler = wipe;
		} else if ("zoom".equals(uri)) {
			zoom = new ZoomTransition();
			handler = zoom;
		} else if ("sndAc".equals(uri)) {
			soundAction = new TransitionSoundAction();
			handler = soundAction;
		} else if ("extLst".equals(uri)) {
			extensionList = new CommentExtensionList();
			handler = extensionList;
		} else {
			// Any other child name, including an effect not listed above, stops parsing with an
			// unchecked exception.
			throw new RuntimeException(
					"Element 'CT_SlideTransition' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
