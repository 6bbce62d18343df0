package com.lanrobex.office.powerpoint.color;

import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationship;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationships;

import java.util.List;

/**
 * Finds the target of a relationship id in a part's relationships.
 */
public final class RelationshipResolver {

	private RelationshipResolver() {
	}

	/** The target of the relationship {@code relId}, or null when the part has none of that id. */
	public static String resolveTarget(Part relationships, String relId) {
		if (relationships == null || relationships.getContent() == null)
			return null;
		for (Relationship relationship : (List<Relationship>) ((Relationships) relationships.getContent()).relationships) {
			if (relationship.relId.equals(relId))
				return relationship.target;
		}
		return null;
	}
}
