/*
 * Opens the presentation whose path the starting Intent carries, through a DocumentSession that
 * converts it and reports back through this activity's listener methods. When the document is
 * ready, one SlideView per slide is added to the slides layout; on failure the message view shows
 * the error text. The session is ended when the activity is destroyed.
 */
package rts.pptviewer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionBuilder;
import com.lanrobex.office.powerpoint.DocumentSessionStatusListener;
import com.lanrobex.office.powerpoint.IMessageProvider;
import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.android.AndroidMessageProvider;

import java.io.File;
import java.io.IOException;

/**
 * The app's start: opens the .ppt or .pptx of its Intent's data and shows its
 * slides one after another.
 */
public class ViewerActivity extends Activity implements DocumentSessionStatusListener {

	private DocumentSession session;
	private LinearLayout slides;
	private TextView message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewer);
		slides = findViewById(R.id.slides);
		message = findViewById(R.id.message);

		Uri data = getIntent().getData();
		// An Intent without data or path gives an empty path instead of a null one; any
		// IOException from building or starting the session is shown in the message view.
		File file = new File(data != null && data.getPath() != null ? data.getPath() : "");
		try {
			session = new DocumentSessionBuilder(file)
					.setMessageProvider(new AndroidMessageProvider(this))
					.setTempFileManager(new TempFileManager(new File(getCacheDir(), "document")))
					.setSystemColorProvider(new ISystemColorProvider() {
					})
					.setSessionStatusListener(this)
					.build();
			session.startSession();
		} catch (IOException e) {
			message.setText(e.getMessage());
		}
	}

	@Override
	public void onDocumentReady() {
		// The views are added through runOnUiThread because Android allows view changes only on
		// the UI thread.
		runOnUiThread(() -> {
			PPTContext context = session.getPPTContext();
			int first = context.getStateView().getFirstSlideNumber();
			// Slides are fetched by number, starting at the presentation's first slide number, not
			// at 0.
			for (int i = 0; i < context.getSlideCount(); i++) {
				slides.addView(new SlideView(this, context.getSlide(first + i)));
			}
		});
	}

	@Override
	public void onDocumentException(Exception exception) {
		// an exception without a message (a failed check) still tells that the file could not be read
		String text = exception.getMessage() != null ? exception.getMessage()
				: session.getPPTContext().getMessageProvider().getMessage(IMessageProvider.FILE_ACCESS_FAIL);
		runOnUiThread(() -> message.setText(text));
	}

	@Override
	public void onSessionStarted() {
	}

	@Override
	public void onSessionEnded() {
	}

	@Override
	protected void onDestroy() {
		// Null when building or starting the session threw in onCreate.
		if (session != null) {
			session.endSession();
		}
		super.onDestroy();
	}
}
