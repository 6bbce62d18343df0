/*
 * Loads a PowerPoint package, which is a zip archive, into an EntityStore by following
 * relationship parts outward from the package root. load opens the zip and builds one reader per
 * part kind over it. It then reads the content types, root relationships, core and app properties,
 * the thumbnail, and the presentation part with its relationships, and passes the targets it finds
 * to the private loaders for masters, themes and slides. Each part is looked up in the store first
 * and is parsed or extracted only when absent, so a part reached from several sources is read
 * once. XML parts are stored as their SAX handler objects inside a Part, and images become temp
 * files wrapped in a FileEntity.
 */
package com.lanrobex.office.powerpoint.loader;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.FileEntity;
import com.lanrobex.office.powerpoint.extractor.HyperlinkPart;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.PptxExtractor;
import com.lanrobex.office.powerpoint.parser.AppPropsHandler;
import com.lanrobex.office.powerpoint.parser.CommentAuthorsHandler;
import com.lanrobex.office.powerpoint.parser.CommentsHandler;
import com.lanrobex.office.powerpoint.parser.ContentTypesHandler;
import com.lanrobex.office.powerpoint.parser.CorePropsHandler;
import com.lanrobex.office.powerpoint.parser.HandoutMasterHandler;
import com.lanrobex.office.powerpoint.parser.NotesMasterHandler;
import com.lanrobex.office.powerpoint.parser.NotesSlideHandler;
import com.lanrobex.office.powerpoint.parser.PartType;
import com.lanrobex.office.powerpoint.parser.PresentationHandler;
import com.lanrobex.office.powerpoint.parser.PresentationPropsHandler;
import com.lanrobex.office.powerpoint.parser.RelationshipsHandler;
import com.lanrobex.office.powerpoint.parser.SlideHandler;
import com.lanrobex.office.powerpoint.parser.SlideLayoutHandler;
import com.lanrobex.office.powerpoint.parser.SlideMasterHandler;
import com.lanrobex.office.powerpoint.parser.TableStyleListHandler;
import com.lanrobex.office.powerpoint.parser.ThemeHandler;
import com.lanrobex.office.powerpoint.parser.ViewPropertiesHandler;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.AppPropsReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.CommentAuthorsReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.CommentsReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.CorePropsReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.HandoutMasterReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.LayoutReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.NotesMasterReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.NotesSlideReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.PackageInfoReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.PresentationPropsReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.PresentationReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.RootRelsReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.SlideMasterReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.SlideReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.TableStylesReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.ThemeReader;
import com.lanrobex.office.powerpoint.ooxml.parser.reader.ViewPropsReader;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationship;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationships;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Every field is assigned at the start of load, and the private loaders read those fields, so they
 * only work while load is running and its zip is still open.
 */
public final class PresentationPackageLoader {
    /**
     * Set from the extractor passed to load. Its checkCancelled is called before each part is
     * read, so whatever it does on cancellation happens between parts, never inside a single
     * parse.
     */
    private PptxExtractor progress;
    /**
     * Receives every loaded part and also records what is already loaded. Each step checks it
     * before reading, which skips parts added earlier in this load or present before it began.
     */
    private EntityStore partStore;

    /**
     * Each part kind has its own reader, and load builds all of them over the same ZipFile. The
     * loaders use them to open entry streams by zip entry name or, for layouts and themes, to
     * parse a part in one call.
     */
    private RootRelsReader rootRels;
    private PackageInfoReader packageInfo;
    private CorePropsReader corePropsReader;
    private AppPropsReader appPropsReader;
    private ThemeReader themeReader;
    private SlideMasterReader masterReader;
    private PresentationReader presentationReader;
    private LayoutReader layoutReader;
    private NotesMasterReader notesMasterReader;
    private CommentAuthorsReader commentAuthorsReader;
    private TableStylesReader tableStylesReader;
    private HandoutMasterReader handoutMasterReader;
    private NotesSlideReader notesSlideReader;
    private PresentationPropsReader presentationPropsReader;
    private ViewPropsReader viewPropsReader;
    private SlideReader slideReader;
    private CommentsReader commentsReader;
    /**
     * Opened by load and closed in its finally block. extractPart and every reader read from it,
     * so none of them can be used after load returns.
     */
    private ZipFile zipFile;
    /**
     * Supplies the temp files that extracted images and the thumbnail are copied into.
     */
    private TempFileManager tempFiles;

    /**
     * Loads each slide master named in the presentation relationships. Only when the master's
     * relationships part is not yet stored does it follow that part to the master's slide layouts
     * (with their own relationships and images), its theme and its images. The raw list holds
     * PartName values and is cast per element. Layouts stored here carry the same names that
     * slides point at later, so loadSlides finds them already present.
     */
    private void loadSlideMasters(List slideMasterParts) throws IOException, ParserConfigurationException, SAXException {
        SAXParser parser;
        InputStream inputStream;
        File file;
        // Masters are processed in the order the presentation relationships listed them.
        for (PartName thisPart : (List<PartName>) slideMasterParts) {
            progress.checkCancelled();
            // A Part built from the name alone is the lookup key for containsEntity; its content
            // and type are set only if the part is actually read.
            Part slideMaster = new Part(thisPart);
            if (!partStore.containsEntity(slideMaster)) {
                SlideMasterReader reader = masterReader;
                String path = thisPart.getPath();
                // The first character of the part path is dropped to form the zip entry name
                // passed to openStream; every part read in this class uses the same rule.
                String zippedPartName = path.substring(1);
                SlideMasterHandler handler = new SlideMasterHandler();
                // Every parse gets a fresh factory that is namespace-aware and has external
                // general and parameter entities turned off, so entity declarations in a part are
                // not resolved to outside resources. The same setup is repeated before the other
                // inline parses below.
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                parserFactory.setNamespaceAware(true);
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser = parserFactory.newSAXParser();
                inputStream = reader.openStream(zippedPartName);
                // The handler collects the parsed data during parse and is then stored itself as
                // the Part content.
                parser.parse(inputStream, handler);
                inputStream.close();
                slideMaster.setContent(handler);
                slideMaster.setType(PartType.SlideMaster);
                partStore.add(slideMaster);
            }
            progress.checkCancelled();
            // The stored name adds "_rels/<name>.rels" to the master's path. For example, a master
            // named slideMaster1.xml is paired with _rels/slideMaster1.xml.rels, matching the
            // entry built below.
            PartName slideMasterRelsName = new PartName(thisPart.getPath(), "_rels/" + thisPart.getName() + ".rels");
            Part slideMasterRels = new Part(slideMasterRelsName);
            // The master's targets are followed only while its relationships are new. If this part
            // is already stored, its layouts, theme and images are not visited again in this call.
            if (!partStore.containsEntity(slideMasterRels)) {
                SlideMasterReader reader = masterReader;
                String path = thisPart.getPath().substring(1);
                RelationshipsHandler relsHandler = new RelationshipsHandler();
                // The relationships part lives in a "_rels" folder next to its source part.
                int lastIndexOf = path.lastIndexOf("/");
                CharSequence directoryName = path.subSequence(0, lastIndexOf + 1);
                CharSequence fileName = path.subSequence(lastIndexOf + 1, path.length());
                StringBuilder relsPathBuilder = new StringBuilder();
                relsPathBuilder.append(directoryName);
                relsPathBuilder.append("_rels/");
                relsPathBuilder.append(fileName);
                relsPathBuilder.append(".rels");
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                saxParserFactory.setNamespaceAware(true);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser = saxParserFactory.newSAXParser();
                inputStream = reader.openStream(relsPathBuilder.toString());
                parser.parse(inputStream, relsHandler);
                inputStream.close();
                // The relationships part is stored before its targets are loaded, so a failure
                // while loading a layout or image leaves it stored and a later call skips those
                // targets.
                slideMasterRels.setContent(relsHandler);
                slideMasterRels.setType(PartType.Relationships);
                partStore.add(slideMasterRels);

                // Targets are sorted by relationship type. Layout and image targets may repeat and
                // keep document order, while only one theme name is kept.
                List layoutRels = new ArrayList();
                List imagesRels = new ArrayList();
                PartName themeRels = null;
                // The handler returns a Relationships object whose relationships field is a raw
                // list, cast per element here; each Relationship exposes type, target and relId as
                // fields.
                for (Relationship relationships : (List<Relationship>) ((Relationships) relsHandler.getRelationships()).relationships) {
                    if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(relationships.type)) {
                        layoutRels.add(new PartName(thisPart.getPath(), relationships.target));
                    }
                    if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationships.type)) {
                        imagesRels.add(new PartName(thisPart.getPath(), relationships.target));
                    }
                    // The ternary keeps the previous value unless this entry is a theme. With two
                    // theme relationships the later one wins, and a master with none leaves
                    // themeRels null.
                    themeRels = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(relationships.type) ? new PartName(
                            thisPart.getPath(), relationships.target) : themeRels;
                }

                if (!layoutRels.isEmpty()) {
                    for (PartName layoutRel : (List<PartName>) layoutRels) {
                        progress.checkCancelled();
                        // Layouts are parsed through LayoutReader.parse, which returns the handler
                        // in one call instead of the inline SAX setup used for the master.
                        Part slideLayout = new Part(layoutRel);
                        if (!partStore.containsEntity(slideLayout)) {
                            LayoutReader reader2 = layoutReader;
                            String path2 = layoutRel.getPath().substring(1);
                            slideLayout.setContent((SlideLayoutHandler) reader2.parse(path2));
                            slideLayout.setType(PartType.SlideLayout);
                            partStore.add(slideLayout);
                        }
                        progress.checkCancelled();
                        // As with the master, each layout's relationships are stored under
                        // "_rels/<layout name>.rels" beside the layout. When that part is already
                        // stored, the layout's images are not looked at again.
                        PartName slidelayoutRelsName = new PartName(layoutRel.getPath(), "_rels/" + layoutRel.getName() + ".rels");
                        Part slideLayoutRels = new Part(slidelayoutRelsName);
                        if (!partStore.containsEntity(slideLayoutRels)) {
                            LayoutReader reader2 = layoutReader;
                            String path2 = layoutRel.getPath().substring(1);
                            RelationshipsHandler relsHandler2 = new RelationshipsHandler();
                            // Same directory/file split as for the master:
                            // "ppt/slideLayouts/slideLayout2.xml" becomes
                            // "ppt/slideLayouts/_rels/slideLayout2.xml.rels".
                            int lastIndexOf2 = path2.lastIndexOf("/");
                            CharSequence directoryName2 = path2.subSequence(0, lastIndexOf2 + 1);
                            CharSequence fileName2 = path2.subSequence(lastIndexOf2 + 1, path2.length());
                            StringBuilder relsPathBuilder2 = new StringBuilder();
                            relsPathBuilder2.append(directoryName2);
                            relsPathBuilder2.append("_rels/");
                            relsPathBuilder2.append(fileName2);
                            relsPathBuilder2.append(".rels");

                            SAXParserFactory saxParserFactory2 = SAXParserFactory.newInstance();
                            saxParserFactory2.setNamespaceAware(true);
                            saxParserFactory2.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            saxParserFactory2.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            parser = saxParserFactory2.newSAXParser();
                            inputStream = reader2.openStream(relsPathBuilder2.toString());
                            parser.parse(inputStream, relsHandler2);
                            inputStream.close();

                            // Only a layout's image relationships are followed here. Other types
                            // stay in the stored relationships part but are not loaded.
                            for (Relationship relationship : (List<Relationship>) ((Relationships) relsHandler2.getRelationships()).relationships) {
                                if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationship.type)) {
                                    progress.checkCancelled();
                                    // Image names are built from the layout path and the target
                                    // and are keyed as FileEntity, so an image shared by a layout,
                                    // a master and a slide is extracted only once.
                                    PartName imageRel = new PartName(layoutRel.getPath(), relationship.target);
                                    FileEntity slideLayoutImage = new FileEntity(imageRel);

                                    if (!partStore.containsEntity(slideLayoutImage)) {
                                        // The extension runs from the last dot, so
                                        // "/ppt/media/image3.png" gives ".png" for createTempFile.
                                        // A path with no dot makes lastIndexOf return -1, and
                                        // substring(-1) then throws
                                        // StringIndexOutOfBoundsException.
                                        int indexOf = imageRel.getPath().lastIndexOf(".");
                                        String extension = imageRel.getPath().substring(indexOf);
                                        file = tempFiles.createTempFile("TempDirectory", imageRel.getName(), extension);
                                        // extractPart writes the bytes before the FileEntity is
                                        // stored, so an image reaches the store only after its
                                        // file has been written.
                                        extractPart(file, imageRel.getPath().substring(1));
                                        slideLayoutImage.setFile(file);
                                        partStore.add(slideLayoutImage);
                                    }
                                }
                            }
                            // The layout's relationships part is added after its images. If an
                            // extraction throws, that part stays unstored.
                            slideLayoutRels.setContent(relsHandler2);
                            slideLayoutRels.setType(PartType.Relationships);
                            partStore.add(slideLayoutRels);
                        }
                    }
                }

                // The master's theme is parsed through ThemeReader.parse only if nothing stored it
                // earlier. loadThemes later sees the same name, finds it stored and skips it.
                if (themeRels != null) {
                    progress.checkCancelled();
                    Part theme = new Part(themeRels);
                    if (!partStore.containsEntity(theme)) {
                        theme.setContent((ThemeHandler) themeReader.parse(themeRels.getPath().substring(1)));
                        theme.setType(PartType.Theme);
                        partStore.add(theme);
                    }

                    PartName themeRelsName = new PartName(themeRels.getPath(), "_rels/" + themeRels.getName() + ".rels");
                    // This check uses contains with the PartName rather than containsEntity with a
                    // Part. The content comes from ThemeReader.parseRelationships, and the theme's
                    // images are not extracted in this method.
                    if (!partStore.contains(themeRelsName)) {
                        Part themeRelationships = new Part(themeRelsName);
                        themeRelationships.setContent((RelationshipsHandler) themeReader.parseRelationships(themeRels.getPath().substring(1)));
                        themeRelationships.setType(PartType.Relationships);
                        partStore.add(themeRelationships);
                    }
                }

                // Master images are extracted last, after layouts and theme, with the same
                // dot-based extension rule as layout images.
                if (!imagesRels.isEmpty()) {
                    for (PartName imageFile2 : (List<PartName>) imagesRels) {
                        progress.checkCancelled();
                        FileEntity slideMasterImage = new FileEntity(imageFile2);
                        // Images already extracted through a layout or another master are skipped
                        // by this store lookup.
                        if (!partStore.containsEntity(slideMasterImage)) {
                            int indexOf = imageFile2.getPath().lastIndexOf(".");
                            String imageName = imageFile2.getPath().substring(indexOf);
                            file = tempFiles.createTempFile("TempDirectory", imageFile2.getName(), imageName);
                            extractPart(file, imageFile2.getPath().substring(1));
                            slideMasterImage.setFile(file);
                            partStore.add(slideMasterImage);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the notes master and the images its relationships point to. A null name, meaning the
     * presentation named no notes master, makes the call do nothing.
     */
    private void loadNotesMaster(PartName notesMasterPart) throws IOException, ParserConfigurationException, SAXException {
        if (notesMasterPart != null) {
            progress.checkCancelled();
            // The notes master part is read first, on its own store check, independent of whether
            // its relationships were stored.
            Part notesMaster = new Part(notesMasterPart);
            if (!partStore.containsEntity(notesMaster)) {
                NotesMasterReader reader = notesMasterReader;
                String path = notesMasterPart.getPath();
                String zippedPartName = path.substring(1);
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                NotesMasterHandler handler = new NotesMasterHandler();
                parserFactory.setNamespaceAware(true);
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = parserFactory.newSAXParser();
                InputStream inputStream = reader.openStream(zippedPartName);
                parser.parse(inputStream, handler);
                inputStream.close();
                notesMaster.setContent(handler);
                notesMaster.setType(PartType.NotesMaster);
                partStore.add(notesMaster);
            }
            progress.checkCancelled();
            // The part name and zip entry follow the same "_rels/<name>.rels" rule as masters, so
            // "ppt/notesMasters/notesMaster1.xml" reads
            // "ppt/notesMasters/_rels/notesMaster1.xml.rels".
            PartName notesMasterRelsName = new PartName(notesMasterPart.getPath(), "_rels/" + notesMasterPart.getName() + ".rels");
            Part notesMasterRels = new Part(notesMasterRelsName);
            if (!partStore.containsEntity(notesMasterRels)) {
                NotesMasterReader reader = notesMasterReader;
                String path = notesMasterPart.getPath().substring(1);
                RelationshipsHandler relsHandler = new RelationshipsHandler();
                int lastIndexOf = path.lastIndexOf("/");
                CharSequence directoryName = path.subSequence(0, lastIndexOf + 1);
                CharSequence fileName = path.subSequence(lastIndexOf + 1, path.length());
                StringBuilder relsPathBuilder = new StringBuilder();
                relsPathBuilder.append(directoryName);
                relsPathBuilder.append("_rels/");
                relsPathBuilder.append(fileName);
                relsPathBuilder.append(".rels");
                SAXParserFactory parserFactory2 = SAXParserFactory.newInstance();
                parserFactory2.setNamespaceAware(true);
                parserFactory2.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory2.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = parserFactory2.newSAXParser();
                InputStream inputStream = reader.openStream(relsPathBuilder.toString());
                parser.parse(inputStream, relsHandler);
                inputStream.close();
                // Only image relationships are followed; other targets remain recorded in the
                // stored relationships but are not loaded by this method.
                for (Relationship relationship : (List<Relationship>) ((Relationships) relsHandler.getRelationships()).relationships) {
                    if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationship.type)) {
                        progress.checkCancelled();
                        // Image targets are combined with the notes master's own path, then
                        // extracted into a temp file named after the image with its extension.
                        PartName imagePart = new PartName(notesMasterPart.getPath(), relationship.target);
                        FileEntity imageEntity = new FileEntity(imagePart);
                        if (!partStore.containsEntity(imageEntity)) {
                            int indexOf = imagePart.getPath().lastIndexOf(".");
                            String extension = imagePart.getPath().substring(indexOf);
                            File file = tempFiles.createTempFile("TempDirectory", imagePart.getName(), extension);
                            extractPart(file, imagePart.getPath().substring(1));
                            imageEntity.setFile(file);
                            partStore.add(imageEntity);
                        }
                    }
                }
                // As with layouts, the relationships part is added only after all of its images
                // have been extracted.
                notesMasterRels.setContent(relsHandler);
                notesMasterRels.setType(PartType.Relationships);
                partStore.add(notesMasterRels);
            }
        }
    }

    /**
     * Loads each theme named by the presentation relationships and, when its relationships part is
     * new, extracts the images it points to. Both the theme content and its relationships come
     * from ThemeReader, which parses by entry name.
     */
    private void loadThemes(List themeParts) throws IOException, ParserConfigurationException, SAXException {
        File file;
        // Themes are handled in the order they appeared in the presentation relationships.
        for (PartName themePart : (List<PartName>) themeParts) {
            progress.checkCancelled();
            Part theme = new Part(themePart);
            if (!partStore.containsEntity(theme)) {
                theme.setContent((ThemeHandler) themeReader.parse(themePart.getPath().substring(1)));
                theme.setType(PartType.Theme);
                partStore.add(theme);
            }
            progress.checkCancelled();
            PartName themeRelsName = new PartName(themePart.getPath(), "_rels/" + themePart.getName() + ".rels");
            Part themeRels = new Part(themeRelsName);

            if (!partStore.containsEntity(themeRels)) {
                // The null check below lets parseRelationships return null. Even then the
                // relationships Part is stored, with null content, so a later lookup treats the
                // theme's relationships as handled.
                RelationshipsHandler relsHandler = (RelationshipsHandler) themeReader.parseRelationships(themePart.getPath().substring(1));
                themeRels.setContent(relsHandler);
                themeRels.setType(PartType.Relationships);
                partStore.add(themeRels);
                if (relsHandler != null) {
                    for (Relationship relationship : (List<Relationship>) ((Relationships) relsHandler.getRelationships()).relationships) {
                        // Unlike the other loaders, this method runs the cancellation check for
                        // every relationship, not only for image ones.
                        progress.checkCancelled();
                        if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationship.type)) {
                            // Image targets are combined with the theme's own path, then extracted
                            // with the same extension rule and temp-file naming as other images.
                            PartName temfile = new PartName(themePart.getPath(), relationship.target);
                            FileEntity themeImage = new FileEntity(temfile);
                            if (!partStore.containsEntity(themeImage)) {
                                int indexOf = temfile.getPath().lastIndexOf(".");
                                String extension = temfile.getPath().substring(indexOf);
                                file = tempFiles.createTempFile("TempDirectory", temfile.getName(), extension);
                                extractPart(file, temfile.getPath().substring(1));
                                themeImage.setFile(file);
                                partStore.add(themeImage);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the handout master and its images in two stages, like the notes master: first the part
     * itself, then, if its relationships part is new, the image targets it lists. A null argument,
     * when the presentation has no handout master, skips everything.
     */
    private void loadHandoutMaster(PartName loadHandoutMaster) throws IOException, ParserConfigurationException, SAXException {
        SAXParser parser;
        InputStream inputStream;
        File file;
        if (loadHandoutMaster != null) {
            progress.checkCancelled();
            Part handoutMaster = new Part(loadHandoutMaster);
            if (!partStore.containsEntity(handoutMaster)) {
                HandoutMasterReader reader = handoutMasterReader;
                String path = loadHandoutMaster.getPath().substring(1);
                HandoutMasterHandler handler = new HandoutMasterHandler();
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                parserFactory.setNamespaceAware(true);
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser = parserFactory.newSAXParser();
                inputStream = reader.openStream(path);
                parser.parse(inputStream, handler);
                inputStream.close();
                handoutMaster.setContent(handler);
                handoutMaster.setType(PartType.HandoutMaster);
                partStore.add(handoutMaster);
            }
            progress.checkCancelled();
            // For "ppt/handoutMasters/handoutMaster1.xml" this is "_rels/handoutMaster1.xml.rels"
            // beside it, the same entry the builder below produces.
            PartName handoutMasterRelsName = new PartName(loadHandoutMaster.getPath(), "_rels/" + loadHandoutMaster.getName() + ".rels");
            Part handoutMasterRels = new Part(handoutMasterRelsName);
            if (!partStore.containsEntity(handoutMasterRels)) {
                HandoutMasterReader reader = handoutMasterReader;
                String path = loadHandoutMaster.getPath().substring(1);
                RelationshipsHandler relsHandler = new RelationshipsHandler();
                int lastIndexOf = path.lastIndexOf("/");
                CharSequence directoryName = path.subSequence(0, lastIndexOf + 1);
                CharSequence fileName = path.subSequence(lastIndexOf + 1, path.length());
                StringBuilder relsPathBuilder = new StringBuilder();
                relsPathBuilder.append(directoryName);
                relsPathBuilder.append("_rels/");
                relsPathBuilder.append(fileName);
                relsPathBuilder.append(".rels");
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                parserFactory.setNamespaceAware(true);
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser = parserFactory.newSAXParser();
                inputStream = reader.openStream(relsPathBuilder.toString());
                parser.parse(inputStream, relsHandler);
                inputStream.close();
                // Only image relationships are extracted; the loop variable is each relationship,
                // whatever its type.
                for (Relationship img : (List<Relationship>) ((Relationships) relsHandler.getRelationships()).relationships) {
                    if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(img.type)) {
                        progress.checkCancelled();
                        PartName imagFile = new PartName(loadHandoutMaster.getPath(), img.target);
                        FileEntity imagEntity = new FileEntity(imagFile);

                        if (!partStore.containsEntity(imagEntity)) {
                            int indexOf = imagFile.getPath().lastIndexOf(".");
                            String imageName = imagFile.getPath().substring(indexOf);
                            file = tempFiles.createTempFile("TempDirectory", imagFile.getName(), imageName);
                            extractPart(file, imagFile.getPath().substring(1));
                            imagEntity.setFile(file);
                            partStore.add(imagEntity);
                        }
                    }
                }
                // The relationships part is added after its images, so it is stored only if every
                // extraction succeeded.
                handoutMasterRels.setContent(relsHandler);
                handoutMasterRels.setType(PartType.Relationships);
                partStore.add(handoutMasterRels);
            }
        }
    }

    /**
     * Loads every slide, in presentation order, with the parts it points to: images, its layout,
     * its notes slide, hyperlinks and comments. An empty list does nothing. Each target is looked
     * up in the store on its own, so a layout or image shared by many slides is read once.
     */
    private void loadSlides(List slideParts) throws IOException, ParserConfigurationException, SAXException {
        SAXParser parser;
        InputStream inputStream;
        File file;
        if (!slideParts.isEmpty()) {
            for (PartName slidePart : (List<PartName>) slideParts) {
                progress.checkCancelled();
                // The slide part is parsed only if absent, but the relationship handling below
                // does not depend on this check.
                Part slide = new Part(slidePart);
                if (!partStore.containsEntity(slide)) {
                    SlideReader reader = slideReader;
                    String path = slidePart.getPath().substring(1);
                    SlideHandler handler = new SlideHandler();
                    SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                    parserFactory.setNamespaceAware(true);
                    parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    parser = parserFactory.newSAXParser();
                    inputStream = reader.openStream(path);
                    parser.parse(inputStream, handler);
                    inputStream.close();
                    slide.setContent(handler);
                    slide.setType(PartType.Slide);
                    partStore.add(slide);
                }
                progress.checkCancelled();

                // The slide's relationships are always parsed, even when already stored.
                SlideReader reader = slideReader;
                String path = slidePart.getPath().substring(1);
                RelationshipsHandler relsHandler = new RelationshipsHandler();
                int lastIndexOf = path.lastIndexOf("/");
                CharSequence directoryName = path.subSequence(0, lastIndexOf + 1);
                CharSequence fileName = path.subSequence(lastIndexOf + 1, path.length());
                StringBuilder relsPathBuilder = new StringBuilder();

                relsPathBuilder.append(directoryName);
                relsPathBuilder.append("_rels/");
                relsPathBuilder.append(fileName);
                relsPathBuilder.append(".rels");
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                parserFactory.setNamespaceAware(true);
                parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                parser = parserFactory.newSAXParser();
                inputStream = reader.openStream(relsPathBuilder.toString());
                parser.parse(inputStream, relsHandler);
                inputStream.close();

                // The parse result is stored only when the relationships part is new. Otherwise
                // the fresh handler is used just to walk the targets, and the stored copy is left
                // as it was.
                PartName slideRelsName = new PartName(slidePart.getPath(), "_rels/" + slidePart.getName() + ".rels");
                Part slideRels = new Part(slideRelsName);
                if (!partStore.containsEntity(slideRels)) {
                    slideRels.setContent(relsHandler);
                    slideRels.setType(PartType.Relationships);
                    partStore.add(slideRels);
                }

                // The else-if chain routes each relationship by type to one of five branches; any
                // other type is not loaded here.
                for (Relationship relationship : (List<Relationship>) ((Relationships) relsHandler.getRelationships()).relationships) {
                    if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationship.type)) {
                        progress.checkCancelled();
                        // Same extraction path as master and layout images, with the target
                        // combined with the slide's path.
                        PartName imageFile = new PartName(slidePart.getPath(), relationship.target);
                        FileEntity imageContentEntity = new FileEntity(imageFile);
                        if (!partStore.containsEntity(imageContentEntity)) {
                            int indexOf = imageFile.getPath().lastIndexOf(".");
                            String imaName = imageFile.getPath().substring(indexOf);
                            file = tempFiles.createTempFile("TempDirectory", imageFile.getName(), imaName);
                            extractPart(file, imageFile.getPath().substring(1));
                            imageContentEntity.setFile(file);
                            partStore.add(imageContentEntity);
                        }
                    } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(relationship.type)) {
                        progress.checkCancelled();
                        // Layouts that loadSlideMasters already stored, which load runs earlier,
                        // are found in the store and skipped; only a layout not reached through a
                        // master is parsed here.
                        PartName slideLayoutName = new PartName(slidePart.getPath(), relationship.target);
                        Part slideContent = new Part(slideLayoutName);
                        if (!partStore.containsEntity(slideContent)) {
                            LayoutReader reader2 = layoutReader;
                            String path2 = slideLayoutName.getPath().substring(1);
                            SlideLayoutHandler handler2 = (SlideLayoutHandler) reader2.parse(path2);
                            slideContent.setContent(handler2);
                            slideContent.setType(PartType.SlideLayout);
                            partStore.add(slideContent);
                        }
                    } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide".equals(relationship.type)) {
                        progress.checkCancelled();
                        PartName partName = new PartName(slidePart.getPath(), relationship.target);
                        // The notes slide is parsed, but its own relationships are not read by
                        // this method.
                        Part notesSlide = new Part(partName);
                        if (!partStore.containsEntity(notesSlide)) {
                            NotesSlideReader reader2 = notesSlideReader;
                            String path2 = partName.getPath().substring(1);
                            NotesSlideHandler handler2 = new NotesSlideHandler();
                            SAXParserFactory parserFactory2 = SAXParserFactory.newInstance();
                            parserFactory2.setNamespaceAware(true);
                            parserFactory2.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            parserFactory2.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            parser = parserFactory2.newSAXParser();
                            inputStream = reader2.openStream(path2);
                            parser.parse(inputStream, handler2);
                            inputStream.close();
                            notesSlide.setContent(handler2);
                            notesSlide.setType(PartType.NotesSlide);
                            partStore.add(notesSlide);
                        }
                    } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink".equals(relationship.type)) {
                        progress.checkCancelled();
                        // Hyperlinks are keyed by the slide path and the relationship id, not the
                        // target. The target is kept as text through setTarget and is not opened
                        // or extracted.
                        PartName slideName = new PartName(slidePart.getPath(), relationship.relId);
                        HyperlinkPart slideHyperlink = new HyperlinkPart(slideName);
                        if (!partStore.containsEntity(slideHyperlink)) {
                            slideHyperlink.setTarget(relationship.target);
                            partStore.add(slideHyperlink);
                        }
                    } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments".equals(relationship.type)) {
                        progress.checkCancelled();
                        // Comments parts are parsed with CommentsHandler. Comment authors are not
                        // loaded from slides; load reads them once from the presentation
                        // relationships.
                        PartName commentsPartName = new PartName(slidePart.getPath(), relationship.target);
                        Part commentsPart = new Part(commentsPartName);
                        if (!partStore.containsEntity(commentsPart)) {
                            CommentsReader reader2 = commentsReader;
                            String commentsPath = commentsPartName.getPath().substring(1);
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            CommentsHandler handler3 = new CommentsHandler();
                            factory.setNamespaceAware(true);
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            SAXParser saxParser = factory.newSAXParser();
                            inputStream = reader2.openStream(commentsPath);
                            saxParser.parse(inputStream, handler3);
                            inputStream.close();
                            commentsPart.setContent(handler3);
                            commentsPart.setType(PartType.Comments);
                            partStore.add(commentsPart);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies one zip entry into destination in 1024-byte chunks until read returns -1, then closes
     * the output stream. entryName must be the zip entry name, which callers form by dropping the
     * part path's first character. FileOutputStream truncates any existing content of destination
     * before writing.
     */
    private void extractPart(File destination, String entryName) throws IOException {
        ZipEntry entry = zipFile.getEntry(entryName);
        InputStream inputStream = zipFile.getInputStream(entry);
        OutputStream outputStream = new FileOutputStream(destination);
        // The buffer size only sets the chunk size of the copy; each write uses read as its
        // length, so a short final chunk is written exactly.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        outputStream.close();
    }

    /**
     * Entry point. Opens documentFile as a zip, places the readers, store, extractor and temp-file
     * manager in the fields, loads the package-level parts, then walks the presentation.
     * IOException, ParserConfigurationException or SAXException from any step propagates, and the
     * zip is closed either way. Parts stored before a failure stay in entityStore.
     */
    public final void load(File documentFile, EntityStore entityStore, PptxExtractor extractor, TempFileManager tempFileManager)
            throws IOException, ParserConfigurationException, SAXException {
        // The zip is opened before the try, so if opening fails the finally block does not run.
        // Once the archive is open, it is closed however load ends.
        zipFile = new ZipFile(documentFile);
        try {
        tempFiles = tempFileManager;
        // Each reader wraps this same ZipFile, so all of them read the one archive opened above
        // and stop working once the finally block closes it.
        rootRels = new RootRelsReader(zipFile);
        packageInfo = new PackageInfoReader(zipFile);
        corePropsReader = new CorePropsReader(zipFile);
        appPropsReader = new AppPropsReader(zipFile);
        layoutReader = new LayoutReader(zipFile);
        presentationReader = new PresentationReader(zipFile);
        masterReader = new SlideMasterReader(zipFile);
        themeReader = new ThemeReader(zipFile);
        notesMasterReader = new NotesMasterReader(zipFile);
        commentAuthorsReader = new CommentAuthorsReader(zipFile);
        handoutMasterReader = new HandoutMasterReader(zipFile);
        notesSlideReader = new NotesSlideReader(zipFile);
        presentationPropsReader = new PresentationPropsReader(zipFile);
        viewPropsReader = new ViewPropsReader(zipFile);
        slideReader = new SlideReader(zipFile);
        tableStylesReader = new TableStylesReader(zipFile);
        commentsReader = new CommentsReader(zipFile);
        // The store and extractor are assigned before the first part is read, because every later
        // step and private loader reaches them through fields.
        partStore = entityStore;
        progress = extractor;
        progress.checkCancelled();
        // The content types part sits at the package root. Its zip entry is opened by the literal
        // name "[Content_Types].xml" through the root relationships reader.
        PartName contentTypesName = new PartName("/", "[Content_Types].xml");
        Part contentTypes = new Part(contentTypesName);

        if (!partStore.containsEntity(contentTypes)) {
            RootRelsReader relsReader = rootRels;
            SAXParserFactory factory = SAXParserFactory.newInstance();
            ContentTypesHandler handler = new ContentTypesHandler();
            factory.setNamespaceAware(true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = factory.newSAXParser();
            InputStream inputStream = relsReader.openStream("[Content_Types].xml");
            parser.parse(inputStream, handler);
            inputStream.close();
            contentTypes.setContent(handler);
            contentTypes.setType(PartType.ContentTypes);
            partStore.add(contentTypes);
        }

        progress.checkCancelled();
        // The root relationships are read by PackageInfoReader.readRelationships. relsHandler
        // stays null when the store already held this part, and that value is what the
        // getCorePropsPath, getThumbnailPath, getAppPropsPath and getPresentationPath calls below
        // receive.
        PartName rootRelsName = new PartName("/_rels/", ".rels");
        Part rootRelationships = new Part(rootRelsName);
        RelationshipsHandler relsHandler = null;
        if (!partStore.containsEntity(rootRelationships)) {
            relsHandler = (RelationshipsHandler) packageInfo.readRelationships();
            rootRelationships.setContent(relsHandler);
            rootRelationships.setType(PartType.Relationships);
            partStore.add(rootRelationships);
        }

        progress.checkCancelled();
        PackageInfoReader packageInfo = this.packageInfo;
        // The core properties path comes from the root relationships. It is used as the target
        // under "/" for the PartName and, unchanged, as the zip entry name for openStream.
        String corePath = packageInfo.getCorePropsPath(relsHandler);
        PartName coreProps = new PartName("/", corePath);
        Part coreProperty = new Part(coreProps);
        if (!partStore.containsEntity(coreProperty)) {
            CorePropsReader propsReader = corePropsReader;
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            CorePropsHandler propsHandler = new CorePropsHandler();
            SAXParser parser = saxParserFactory.newSAXParser();
            InputStream inputStream = propsReader.openStream(corePath);
            parser.parse(inputStream, propsHandler);
            inputStream.close();
            coreProperty.setContent(propsHandler);
            coreProperty.setType(PartType.CoreProperties);
            partStore.add(coreProperty);
        }
        progress.checkCancelled();
        // A null thumbnail path means no thumbnail is extracted. Otherwise the thumbnail is copied
        // into a temp file and stored as a FileEntity under the root.
        String thumbnailRel = packageInfo.getThumbnailPath(relsHandler);
        if (thumbnailRel != null) {
            PartName thumbnail = new PartName("/", thumbnailRel);
            FileEntity thumbnailFile = new FileEntity(thumbnail);
            if (!partStore.containsEntity(thumbnailFile)) {
                // Same extension rule as the other images: everything from the last dot of the
                // path, for example ".jpeg".
                int indexOf = thumbnail.getPath().lastIndexOf(".");
                String path = thumbnail.getPath().substring(indexOf);
                File destination = tempFileManager.createTempFile("TempDirectory", thumbnail.getName(), path);
                extractPart(destination, thumbnail.getPath().substring(1));
                thumbnailFile.setFile(destination);
                partStore.add(thumbnailFile);
            }
        }
        progress.checkCancelled();
        // App properties are skipped when no path is found, whereas core properties above are read
        // without a null check.
        String appsPath = packageInfo.getAppPropsPath(relsHandler);

        if (appsPath != null) {
            PartName appPropName = new PartName("/", appsPath);
            Part appPropsPart = new Part(appPropName);
            if (!partStore.containsEntity(appPropsPart)) {
                AppPropsReader propsReader = appPropsReader;
                // Unlike the other parses in this class, this factory is not made namespace-aware,
                // so AppPropsHandler receives qualified names as written, prefixes included.
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                AppPropsHandler propsHandler = new AppPropsHandler();
                SAXParser parser = saxParserFactory.newSAXParser();
                InputStream inputStream = propsReader.openStream(appsPath);
                parser.parse(inputStream, propsHandler);
                inputStream.close();
                appPropsPart.setContent(propsHandler);
                appPropsPart.setType(PartType.ApplicationProperties);
                partStore.add(appPropsPart);
            }
        }
        // The presentation path from the root relationships names the main part and, below,
        // locates its relationships part.
        String presentationPath = packageInfo.getPresentationPath(relsHandler);
        PartName presentationName = new PartName("/", presentationPath);

        // Holders for the targets found in the presentation relationships: lists for the types
        // that can repeat (slide masters, themes, slides), and single names for the rest, left
        // null when absent.
        List slideMasterRels = new ArrayList();
        PartName notesMasterRel = null;
        PartName handoutMasterRel = null;
        List themeRels = new ArrayList();
        PartName tableStylesRel = null;
        PartName commentAuthorsRel = null;
        PartName presentationPropsRel = null;
        PartName viewPropsRel = null;
        List slideHandlers = new ArrayList();

        progress.checkCancelled();
        Part presentationPart = new Part(presentationName);
        if (!partStore.containsEntity(presentationPart)) {
            PresentationReader presentationReader = this.presentationReader;
            PresentationHandler presentationHandler = new PresentationHandler();
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = saxParserFactory.newSAXParser();
            InputStream inputStream = presentationReader.openStream(presentationPath);
            parser.parse(inputStream, presentationHandler);
            inputStream.close();
            presentationPart.setContent(presentationHandler);
            presentationPart.setType(PartType.Presentation);
            partStore.add(presentationPart);
        }

        progress.checkCancelled();
        // The stored name is "_rels/presentation.xml.rels" under the presentation path, while the
        // entry read below is built from the actual file name. For "ppt/presentation.xml" the two
        // agree.
        PartName presentationRelsName = new PartName(presentationPath, "_rels/presentation.xml.rels");
        Part presentationRelationships = new Part(presentationRelsName);
        RelationshipsHandler presentationRelsHandler = null;
        if (!partStore.containsEntity(presentationRelationships)) {
            PresentationReader presentationReader = this.presentationReader;
            RelationshipsHandler parsedRelsHandler = new RelationshipsHandler();
            // Worked case: in "ppt/presentation.xml" the last slash is at index 3, giving
            // directory "ppt/" and file "presentation.xml", so the entry read is
            // "ppt/_rels/presentation.xml.rels".
            int indexOf = presentationPath.lastIndexOf("/");
            CharSequence directoryName = presentationPath.subSequence(0, indexOf + 1);
            CharSequence fileName = presentationPath.subSequence(indexOf + 1, presentationPath.length());
            StringBuilder relsBuilder = new StringBuilder();
            relsBuilder.append(directoryName);
            relsBuilder.append("_rels/");
            relsBuilder.append(fileName);
            relsBuilder.append(".rels");
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = saxParserFactory.newSAXParser();
            InputStream inputStream = presentationReader.openStream(relsBuilder.toString());
            parser.parse(inputStream, parsedRelsHandler);
            inputStream.close();

            // presentationRelsHandler is assigned only on this branch, and the loop below walks
            // its relationships.
            presentationRelsHandler = parsedRelsHandler;
            presentationRelationships.setContent(presentationRelsHandler);
            presentationRelationships.setType(PartType.Relationships);
            partStore.add(presentationRelationships);
        }

        // Each relationship matches at most one branch. A single-valued target such as the notes
        // master keeps the last match when its type repeats. List targets keep document order,
        // which becomes the order in which masters, themes and slides are loaded.
        List relationships = ((Relationships) presentationRelsHandler.getRelationships()).relationships;
        for (Relationship thisRel : (List<Relationship>) relationships) {
            if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors".equals(thisRel.type)) {
                commentAuthorsRel = new PartName(presentationName.getPath(), thisRel.target);
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles".equals(thisRel.type)) {
                tableStylesRel = new PartName(presentationName.getPath(), thisRel.target);
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(thisRel.type)) {
                themeRels.add(new PartName(presentationName.getPath(), thisRel.target));
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster".equals(thisRel.type)) {
                handoutMasterRel = new PartName(presentationName.getPath(), thisRel.target);
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster".equals(thisRel.type)) {
                slideMasterRels.add(new PartName(presentationName.getPath(), thisRel.target));
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide".equals(thisRel.type)) {
                slideHandlers.add(new PartName(presentationName.getPath(), thisRel.target));
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster".equals(thisRel.type)) {
                notesMasterRel = new PartName(presentationName.getPath(), thisRel.target);
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps".equals(thisRel.type)) {
                presentationPropsRel = new PartName(presentationName.getPath(), thisRel.target);
            } else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps".equals(thisRel.type)) {
                viewPropsRel = new PartName(presentationName.getPath(), thisRel.target);
            }
        }

        // Masters are loaded before slides so that layouts and images reached through masters are
        // already stored when the slide pass looks them up.
        loadSlideMasters(slideMasterRels);
        loadNotesMaster(notesMasterRel);
        loadHandoutMaster(handoutMasterRel);

        // Comment authors, presentation properties and view properties are optional single parts,
        // read only when the presentation relationships named them.
        if (commentAuthorsRel != null) {
            progress.checkCancelled();
            Part commentAuthorsPart = new Part(commentAuthorsRel);
            if (!partStore.containsEntity(commentAuthorsPart)) {
                CommentAuthorsReader commentAuthorsReader = this.commentAuthorsReader;
                String commentsPath = commentAuthorsRel.getPath().substring(1);
                CommentAuthorsHandler commentsHandler = new CommentAuthorsHandler();
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                saxParserFactory.setNamespaceAware(true);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = saxParserFactory.newSAXParser();
                InputStream inputStream = commentAuthorsReader.openStream(commentsPath);
                parser.parse(inputStream, commentsHandler);
                inputStream.close();
                commentAuthorsPart.setContent(commentsHandler);
                commentAuthorsPart.setType(PartType.CommentAuthors);
                partStore.add(commentAuthorsPart);
            }
        }
        if (presentationPropsRel != null) {
            progress.checkCancelled();
            Part presentationPropsPart = new Part(presentationPropsRel);
            // Read only if absent, like every other part; the relationship only supplies its name.
            if (!partStore.containsEntity(presentationPropsPart)) {
                PresentationPropsReader presentationPropsReader = this.presentationPropsReader;

                String presentationPropsPath = presentationPropsRel.getPath().substring(1);
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                PresentationPropsHandler presentationPropsHandler = new PresentationPropsHandler();
                saxParserFactory.setNamespaceAware(true);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = saxParserFactory.newSAXParser();
                InputStream inputStream = presentationPropsReader.openStream(presentationPropsPath);
                parser.parse(inputStream, presentationPropsHandler);
                inputStream.close();
                presentationPropsPart.setContent(presentationPropsHandler);
                presentationPropsPart.setType(PartType.PresentationProperties);
                partStore.add(presentationPropsPart);
            }
        }
        if (viewPropsRel != null) {
            progress.checkCancelled();
            Part viewPropsPart = new Part(viewPropsRel);
            // Same single-part pattern as presentation properties, with ViewPropertiesHandler as
            // content.
            if (!partStore.containsEntity(viewPropsPart)) {
                ViewPropsReader viewPropsReader = this.viewPropsReader;
                String viewPropsPath = viewPropsRel.getPath().substring(1);
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                ViewPropertiesHandler viewPropertiesHandler = new ViewPropertiesHandler();
                saxParserFactory.setNamespaceAware(true);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = saxParserFactory.newSAXParser();
                InputStream inputStream = viewPropsReader.openStream(viewPropsPath);
                parser.parse(inputStream, viewPropertiesHandler);
                inputStream.close();
                viewPropsPart.setContent(viewPropertiesHandler);
                viewPropsPart.setType(PartType.ViewProperties);
                partStore.add(viewPropsPart);
            }
        }

        // Themes are loaded after the masters, so a theme already read through a master is not
        // parsed again. If its relationships part was also stored there, its images are not
        // extracted here either.
        loadThemes(themeRels);

        // This cancellation check runs even when there is no table styles part.
        progress.checkCancelled();
        if (tableStylesRel != null) {
            Part tableStylesPart = new Part(tableStylesRel);
            if (!partStore.containsEntity(tableStylesPart)) {

                TableStylesReader tableStylesReader = this.tableStylesReader;
                String tableStylesPath = tableStylesRel.getPath().substring(1);
                TableStyleListHandler tableStyleListHandler = new TableStyleListHandler();
                SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                saxParserFactory.setNamespaceAware(true);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                SAXParser parser = saxParserFactory.newSAXParser();
                InputStream inputStream = tableStylesReader.openStream(tableStylesPath);
                parser.parse(inputStream, tableStyleListHandler);
                inputStream.close();
                tableStylesPart.setContent(tableStyleListHandler);
                tableStylesPart.setType(PartType.TableStyles);
                partStore.add(tableStylesPart);
            }
        }
        // Slides are loaded last, after every master, layout, theme and image reached through the
        // presentation, so their lookups can find those parts already stored.
        loadSlides(slideHandlers);
        } finally {
            // Closing the archive ends every reader's access to it. It does not touch the temp
            // files already written for the FileEntity objects in the store.
            zipFile.close();
        }
    }

}
