package com.lanrobex.office.powerpoint.extractor;

/**
 * Part name of a document part: a normalized absolute path, optionally with an
 * index that distinguishes parts with the same path.
 * 
 */
public final class PartName {
	
	/**
	 * Resolve a relative path from a source absolute path. For example
	 * resolving {@code media/image5.png} from {@code /ppt/slides} returns
	 * {@code /ppt/slides/media/image5.png}
	 * 
	 * @param sp
	 *            the source directory path
	 * @param rp
	 *            the relative path
	 * @return the resolved path
	 */
	private static String resolve(String sp, String rp) {
		// A null or empty source directory is treated as the root.
		if (sp == null || sp.equals("")) {
			sp = "/";
		}
		int dots = 0;
		int spos = 0, dpos = 0, n = rp.length();
		String s = sp;
		// Walks rp segment by segment: a leading slash resets to root, "." and empty segments are
		// skipped, and a segment of two or more dots goes up one level.
		for (int i = 0; i < n; i++) {
			char c = rp.charAt(i);
			if (c == '/') {
				if (dpos > 0) {
					// Avoids a double slash when s is the root.
					if (s.length() != 1)
						s += "/";
					s += rp.substring(spos, i);
				} else {
					if (dots == 0) { // /
						if (i == 0) {
							s = "/";
						}
					} else if (dots == 1) { // ./
					} else {// ../
						s = parentPath(s);
					}
				}
				spos = i + 1;
				dpos = 0;
				dots = 0;
			} else if (c == '.') {
				dots++;
			} else {
				dpos++;
				dots = 0;
			}
		}
		// The final segment after the last slash is appended as is, without dot handling.
		String rest = rp.substring(spos);
		if (!rest.equals("")) {
			if (s.length() > 1)
				s += "/";
			s += rest;
		}
		return s;
	}

	/**
	 * Get the parent path of the {@code path}. If the path is {@code /} or has no
	 * parent, return {@code /}.
	 * 
	 * @param path
	 *            the current path
	 * @return the parent
	 */
	private static String parentPath(String path) {
		String pparent;
		if (path.length() == 1) {
			pparent = "/";
		} else {
			// For example "/ppt/slides" gives "/ppt", while "/ppt" gives "" and falls back to "/".
			pparent = path.substring(0, path.lastIndexOf('/'));
			if (pparent.length() <= 0) {
				pparent = "/";
			}
		}
		return pparent;
	}

	/** The full path of the part. */
	private String path;
	/** The index that distinguish to another same part path. */
	private Integer index;

	/**
	 * Constructs a part name object with the full path.
	 * 
	 * @param path
	 *            the full path of the part name.
	 */
	public PartName(String path) {
		// Resolving against the root normalizes the path, so "ppt/a.xml" and "/ppt/a.xml" give
		// equal part names.
		this.path = resolve("/", path);
	}

	public PartName(String path, int index) {
		this(path);
		this.index = index;
	}

	/**
	 * A part name object that contains the {@code absolute path} of a source
	 * part and the {@code relative path} of the target part. The method
	 * {@link #getPath()} will always return the absolute path.
	 * 
	 * @param sourcePath
	 *            the sourcePath can be /word/document.xml with
	 *            targetRelativePath ../media/file1.jpg the returned path can be
	 *            /media/file1.jpg
	 * @param targetRelativePath
	 *            the target relative path to the source part.
	 */
	public PartName(String sourcePath, String targetRelativePath) {
		// For example source "/ppt/slides/slide1.xml" with target "../media/image1.png": the
		// parent is "/ppt/slides", ".." moves to "/ppt", and the result is
		// "/ppt/media/image1.png".
		this.path = resolve(parentPath(resolve("/", sourcePath)),targetRelativePath);
	}

	public PartName(String sourcePath, String targetRelativePath, int index) {
		this(sourcePath, targetRelativePath);
		this.index = index;
	}

	/**
	 * Gets the full absolute path of this part.
	 * 
	 * @return the path to the part.
	 */
	public final String getPath() {
		return path;
	}

	public final String getName() {
		if ("/".equals(path)) {
			return "";
		}
		int idx = path.lastIndexOf('/');
		return path.substring(idx + 1);
	}

	@Override
	public final int hashCode() {
		final int hash = 31;
		int result = 1;
		result = hash * result + ((path == null) ? 0 : path.hashCode());
		// The index takes part in hashing and equality, so the same path with different indexes
		// gives distinct keys.
		result = hash * result + ((index == null) ? 0 : index.hashCode());
		return result;
	}

	public final String toKey() {
		// For example "/ppt/a.xml" with index 2 gives "/ppt/a.xml_2".
		return (index == null) ? path : path + "_" + index.intValue();
	}

	@Override
	public final String toString() {
		return toKey();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		PartName other = (PartName) obj;
		if (path == null) {
			if (other.path != null) {
				return false;
			}
		} else if (!path.equals(other.path)) {
			return false;
		}
		if (index == null) {
			if (other.index != null) {
				return false;
			}
		} else if (!index.equals(other.index)) {
			return false;
		}

		return true;
	}
}
