/*
 * Turns the border properties of one BlipPropertyTypes set into BackgroundResolver objects sharing
 * one FontSchemeResolver. Each getter reads one property id, unwraps the ObjectValue found there
 * as a GroupPropertyTypes and wraps it; when the id is absent it still returns a resolver built
 * with a null group, so no getter returns null. Lookups go only to the given set, with no parent
 * or default fallback.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.properties.GroupPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;

public final class BorderAccessor {

	private BlipPropertyTypes style;
	private FontSchemeResolver context;

	public BorderAccessor(BlipPropertyTypes style, FontSchemeResolver context) {
		this.style = style;
		this.context = context;
	}

	/**
	 * Callers treat null as an absent border; a present property that is not an ObjectValue fails
	 * their cast with ClassCastException.
	 */
	private Property getProperty(int id) {
		Property value = style.getProperty(id);
		return value;
	}

	public final BackgroundResolver getLeftBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2405);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		// Even a missing border yields a resolver; what it gives then depends on how
		// BackgroundResolver handles a null group.
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getRightBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2406);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getTopBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2407);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getBottomBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2408);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	/**
	 * Start and end use ids 2409 and 2411, while inside sits between them at 2410, so the ids do
	 * not follow the order of the getters.
	 */
	public final BackgroundResolver getStartBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2409);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getEndBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2411);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getInsideBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2410);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	/**
	 * Inside horizontal reads 2415, above inside vertical at 2412 and the two diagonal ids 2413
	 * and 2414.
	 */
	public final BackgroundResolver getInsideHorizontalBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2415);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getInsideVerticalBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2412);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getDiagonalBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2413);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getDiagonalUpBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2414);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	/**
	 * Diagonal down reads 2416, after the inside horizontal id, not next to the other diagonal
	 * ids.
	 */
	public final BackgroundResolver getDiagonalDownBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2416);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}

	public final BackgroundResolver getBackBorder() {
		ObjectValue objectValue = (ObjectValue)this.getProperty(2417);
		if(objectValue != null) {
			return new BackgroundResolver((GroupPropertyTypes)objectValue.getValue(), this.context);
		}
		return new BackgroundResolver(null, this.context);
	}
}
