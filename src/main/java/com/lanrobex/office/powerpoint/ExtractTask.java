/*
 * Runs the extraction half of a session on the executor, passing the extractor the session's
 * context and EntityStore.
 */
package com.lanrobex.office.powerpoint;

final class ExtractTask implements Runnable {
	final DocumentSession session;

	private ExtractTask(DocumentSession session) {
		this.session = session;
	}

	ExtractTask(DocumentSession session, byte ignored) {
		this(session);
	}

	@Override
	public final void run() {
		session.converter.extract(session.context, session.reader);
	}
}
