/*
 * Coordinates the loading of one presentation. An extractor parses the file into an EntityStore on
 * one pool thread, while a ConvertTask on the other waits for it and then converts the store into
 * the PPTContext. Progress arrives through the callback methods, and each sets a bit in state
 * under lock. onConvertFinish reads those bits to tell the status listener whether the document is
 * ready or failed. endSession cancels unfinished work, waits for both tasks, clears temp files and
 * drops the context.
 */
package com.lanrobex.office.powerpoint;

import android.util.Log;

import com.lanrobex.office.powerpoint.document.DocumentReader;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;
import com.lanrobex.office.powerpoint.extractor.ConvertCallback;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.ExtractListener;
import com.lanrobex.office.powerpoint.extractor.Extractor;
import com.lanrobex.office.powerpoint.extractor.ExtractorRegistry;
import com.lanrobex.office.powerpoint.extractor.PartName;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocumentSession implements SessionCallbacks, ExtractListener,
		ConvertCallback {
	PPTContext context;
	private ExecutorService executor;
	private long startTime;

	EntityStore reader;
	Extractor converter;
	DocumentReader exporter;
	DocumentSessionStatusListener listener;

	Object lock;
	/**
	 * Bit flags: 1 created, 2 extract started, 4 extract error, 8 extract disposed, 0x10 extract
	 * finished, 0x20 convert task running, 0x40 convert started, 0x80 convert error, 0x100 convert
	 * cancelled, 0x200 convert finished, 0x400 session ended.
	 */
	int state;

	private Exception extractException;
	private Exception convertException;

	DocumentSession(PPTContext context) throws IOException {
		this.context = context;
		ExtractorRegistry.initialize();
		this.converter = ExtractorRegistry.createExtractor(context.getFile());
		// With no extractor for this file the session cannot start, and the message provider
		// supplies the text for code 103.
		if (converter == null)
			throw new IOException(context.getMessageProvider().getMessage(
					IMessageProvider.FILE_EXTENSION_NOT_CORRECT));
		converter.setListener(this);
		reader = new EntityStore(this.context);
		reader.setObserver(this);
		// Two threads, so extraction and the waiting convert task run at the same time.
		executor = Executors.newFixedThreadPool(2);
		lock = new Object();
		state = 1;
	}

	@Override
	public final void onStart() {
		synchronized (lock) {
			state |= 2;
		}

		startTime = System.currentTimeMillis();

		Log.i("SlideViewer", "ExtractStart");
	}

	@Override
	public synchronized final void onAppend(PartName path) {
		Log.i("SlideViewer", "Append : " + path);
	}

	@Override
	public final void onError(Exception error) {
		synchronized (lock) {
			state |= 4;
		}

		extractException = error;

		Log.i("SlideViewer", "ExtractException");

		Log.e("SlideViewer", null, error);
	}

	@Override
	public final void onDispose() {
		synchronized (lock) {
			state |= 8;
		}
		Log.i("SlideViewer", "ExtractCancel");
	}

	@Override
	public final void onConvertException(Exception error) {

		synchronized (lock) {
			state |= 0x80;
		}

		convertException = error;

		Log.i("SlideViewer", "ConvertException");

		Log.e("SlideViewer", null, error);

	}

	@Override
	public final void onFinish() {

		synchronized (lock) {
			state |= 0x10;
		}

		Log.i("SlideViewer", "ExtractFinish");

		// next convert.
		synchronized (context.getLock()) {
			// Wakes ConvertTask, which waits on this same context lock for bit 0x10.
			context.getLock().notifyAll();
		}

		Log.i("SlideViewer", "时间 : " + (System.currentTimeMillis() - startTime));
	}

	@Override
	public final void onConvertStart() {
		synchronized (lock) {
			state |= 0x40;
		}
		startTime = System.currentTimeMillis();
		Log.i("SlideViewer", "ConvertStart");
	}

	@Override
	public final void onConvertCancel() {
		synchronized (lock) {
			state |= 0x100;
		}
		Log.i("SlideViewer", "ConvertCancel");
	}

	public void endSession() {
		synchronized (lock) {
			// A second call returns at once, so finalize does nothing after an explicit end.
			if ((state & 0x400) == 0x400) {
				return;
			}

			state |= 0x400;
		}

		executor.shutdown();

		synchronized (lock) {
			// Extraction is cancelled unless it already finished (0x10), and conversion below is
			// cancelled unless it already finished (0x200).
			if ((state & 0x10) != 0x10) {
				converter.cancel();
			}
			// the exporter only exists once the convert task has started
			if ((state & 0x200) != 0x200 && exporter != null)
				exporter.cancel();
		}

		// Polls every 100 ms until both tasks have exited, ignoring interrupts.
		while (!executor.isTerminated()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ignored) {
			}
		}

		// GC.
		context.getTempFileManager().clearTempFiles();
		// From here on getPPTContext returns null.
		context = null;

		if (listener != null) {
			listener.onSessionEnded();
		}
	}


	@Override
	protected void finalize() {
		endSession();
	}

	@Override
	public final void onConvertFinish() {

		synchronized (lock) {
			state |= 0x200;
		}

		Log.i("SlideViewer", "ConvertFinish");

		Log.i("SlideViewer", "时间 : " + (System.currentTimeMillis() - startTime));
		if (listener != null) {
			synchronized (lock) {
				state |= 0x200;
				// An ended session or a disposed extraction reports nothing. Otherwise an extract
				// error takes precedence over a convert error, and a cancelled conversion stays
				// silent.
				if ((state & 0x400) == 0x400
						|| (state & 0x8) == 0x8) {
					return;
				}

				if ((state & 0x4) == 0x4) {
					// 文档解析错误
					listener.onDocumentException(extractException);
				} else if ((state & 0x80) == 0x80) {
					// 文档解析错误
					listener.onDocumentException(convertException);
				} else if ((state & 0x100) == 0x100) {
					// 文档解析取消
				} else {
					// 通知文档完成.
					listener.onDocumentReady();
				}
			}
		}

	}

	public PPTContext getPPTContext() {
		return context;
	}

	public void startSession() {
		synchronized (lock) {
			// Tasks are submitted only while no other state bit is set, so a started or ended
			// session submits nothing; the listener is told the session started either way.
			if (state == 1) {
				executor.submit(new ExtractTask(this, (byte) 0));
				executor.submit(new ConvertTask(this, (byte) 0));
			}
		}
		if (listener != null)
			listener.onSessionStarted();
	}

}
