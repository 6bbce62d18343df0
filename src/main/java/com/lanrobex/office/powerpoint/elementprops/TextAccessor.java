package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.properties.ObjectBase;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;

/**
 * Interface for revealing the rich-text information of a TextField to other
 * classes
 */
public interface TextAccessor {

	/**
	 * Find the start of the run that contains the given index. Returns the
	 * given index if the index is the start of the run
	 * 
	 * @param index
	 *            the index within a TextFiled
	 * @return the start of the run that contains the given index
	 */
	int findStart(int index, PropertyTypes type);

	/**
	 * Find the end of the run that contains the given index. Returns the given
	 * index if the index is the end of the run
	 * 
	 * @param index
	 *            the index within a TextField
	 * @return the end offset of the run that contains the given index
	 */
	int findEnd(int index, PropertyTypes type);

	/**
	 * Get the characters of the given range
	 * 
	 * @param begin
	 *            offset of the text field where the CharSequence will start
	 *            from
	 * @param end
	 *            offset of the text field where the CharSequence will end
	 * @return the subsequence of the given range
	 */
	CharSequence substring(int begin, int end);

	/**
	 * @param index
	 *            the index of the given TextField
	 * @return the run that contains the given index. The run doesn't contain
	 *         the run string
	 */
	ObjectBase getRunProperties(int index, PropertyTypes type);
}
