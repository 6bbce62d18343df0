/*
 * Holds what is known about one open presentation: the source file, the providers set by the
 * builder, a resource registry, and the maps and slide list filled during conversion. The
 * package-private add methods are reached through LockedContextWriter, which holds the lock object
 * while getSlideMaster, getSlideLayout, getSlide and getPart read under that same lock. The add
 * methods enforce order: a layout must already have a theme, and a slide must already have a
 * sub-style. Document-level properties live in documentState and are read through getStateView.
 */
package com.lanrobex.office.powerpoint;

import com.google.common.base.Preconditions;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.properties.UuidValue;
import com.lanrobex.office.powerpoint.style.StyleDefaults;
import com.lanrobex.office.powerpoint.util2.ClassKey;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.ResourceRegistry;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PPTContext
{
	/**
	 * Registry keys for ThemeFontSet and PictureFile resources; the constructor registers a
	 * KeyGenerator for each.
	 */
	public static final ClassKey masterKey = ClassKey.of(PPTContext.class, ThemeFontSet.class.getName());
	public static final ClassKey pictureKey = ClassKey.of(PPTContext.class, PictureFile.class.getName());

	private Map bindings;
	private Map partsByUuid;
	/**
	 * Holds the PictureFile entries from addMediaFile, which getSlideMaster looks up.
	 */
	private Map slideMasters;
	private Map masterStyles;
	private Map layouts;
	private List slides;

	private ShapePropertyTypes documentState;
	private TempFileManager tempFileManager;
	private IMessageProvider messageProvider;
	private ISystemColorProvider colorProvider;

	private final Object lock;
	private ResourceRegistry registry;
	private File file;

	public PPTContext(File file)
	{
		this.file = file;
		registry = new ResourceRegistry();
		lock = new Object();
		bindings = new HashMap();
		partsByUuid = new HashMap();
		slideMasters = new HashMap();
		masterStyles = new HashMap();
		layouts = new HashMap();
		slides = new ArrayList();
		registry.register(masterKey, new KeyGenerator(1L));
		registry.register(pictureKey, new KeyGenerator(1L));
	}

	final void setTempFileManager(TempFileManager tempFileManager)
	{
		this.tempFileManager = tempFileManager;
	}

	final void setMessageProvider(IMessageProvider messageProvider)
	{
		this.messageProvider = messageProvider;
	}

	final void setColorProvider(ISystemColorProvider colorProvider)
	{
		this.colorProvider = colorProvider;
	}

	final void addShapeStyle(ShapeStyle shapeStyle)
	{
		Preconditions.checkNotNull(shapeStyle);
		// A second style with the same name replaces the first.
		bindings.put(shapeStyle.getName(), shapeStyle);
	}

	final void addSlide(ThemeVariant slide)
	{
		if(slide.getSubStyle() == null)
		{
			throw new IllegalStateException("Add layout before add slides.");
		}
		else
		{
			slides.add(slide);
			return;
		}
	}

	final void attachState(ShapePropertyTypes state)
	{
		// Overwrites the document state with a copy of the given one, reusing the same object
		// after the first call.
		if(documentState == null)
			documentState = new ShapePropertyTypes();
		else
			documentState.clear();
		state.copyTo(documentState);
	}

	final void addRecord(BlipPropertyTypes p)
	{
		// Property 2401 must hold the part's UUID, which becomes the key for getPart; a repeated
		// UUID replaces the earlier part.
		UuidValue uuid = (UuidValue)p.getProperty(2401);
		if(uuid == null)
		{
			throw new IllegalArgumentException("Must has uuid.");
		} else
		{
			partsByUuid.put(uuid.getUuid(), p);
			return;
		}
	}

	final void addMediaFile(UniqueKey uniqueKey, PictureFile mediaFile)
	{
		// Keys may not repeat, so a second addMediaFile with the same key throws
		// IllegalArgumentException.
		if(slideMasters.containsKey(uniqueKey))
			throw new IllegalArgumentException();
		else
			slideMasters.put(uniqueKey, mediaFile);
	}

	final void addSlideLayout(UniqueKey uniqueKey, ShapeStyle2 slideLayout)
	{
		// Duplicates are checked before the theme, so a duplicate layout fails with
		// IllegalArgumentException even when it has no theme.
		if(layouts.containsKey(uniqueKey))
			throw new IllegalArgumentException();
		if(slideLayout.getTheme() == null)
			throw new IllegalStateException("Add SlideMaster before add layouts.");
		else
			layouts.put(uniqueKey, slideLayout);
	}

	final void addMasterStyle(UniqueKey uniqueKey, ThemeFontSet style)
	{
		if(masterStyles.containsKey(uniqueKey))
		{
			throw new IllegalArgumentException();
		} else
		{
			masterStyles.put(uniqueKey, style);
			return;
		}
	}

	public final PictureFile getSlideMaster(UniqueKey uniqueKey)
	{
		PictureFile mediaFile = null;
		synchronized (lock) {
			mediaFile = (PictureFile)slideMasters.get(uniqueKey);
		}
		return mediaFile;
	}

	public final ThemeFontSet getMasterStyle(UniqueKey uniqueKey)
	{
		return (ThemeFontSet)masterStyles.get(uniqueKey);
	}

	public final ShapeStyle2 getSlideLayout(UniqueKey uniqueKey)
	{
		ShapeStyle2 slideLayout = null;
		synchronized (lock) {
			slideLayout = (ShapeStyle2)layouts.get(uniqueKey);
		}
		return slideLayout;
	}

	public final ThemeVariant getSlide(int index)
	{
		
		// Slide numbers are offset by the document's first slide number: with a first number of 1,
		// number 1 maps to list position 0, and out-of-range numbers give null.
		index -= this.getStateView().getFirstSlideNumber();
		if(index >= 0 && index < slides.size())
		{
			synchronized (lock) {
				ThemeVariant ret = (ThemeVariant)slides.get(index);
				return ret;
			}
		}
		
		return null;
	}

	public final BlipPropertyTypes getPart(UUID uuid)
	{
		synchronized (lock) {
			return (BlipPropertyTypes)partsByUuid.get(uuid);
		}
	}

	/**
	 * Shared with LockedContextWriter and with ConvertTask, which waits on it until
	 * DocumentSession.onFinish notifies.
	 */
	public final Object getLock()
	{
		return lock;
	}

	public final ResourceRegistry getRegistry()
	{
		return registry;
	}

	public final IMessageProvider getMessageProvider()
	{
		return messageProvider;
	}

	public final TempFileManager getTempFileManager()
	{
		return tempFileManager;
	}

	public final ISystemColorProvider getColorProvider()
	{
		return colorProvider;
	}

	public final StyleDefaults getStateView()
	{
		// Creates an empty state when none has been attached yet, so slide lookups still work
		// before attachState runs.
		if(documentState == null)
			documentState = new ShapePropertyTypes();
		return new StyleDefaults(documentState);
	}

	public final File getFile()
	{
		return file;
	}

	public final int getSlideCount()
	{
		// Counts the slides added so far, a number that grows while conversion runs.
		return slides.size();
	}

}
