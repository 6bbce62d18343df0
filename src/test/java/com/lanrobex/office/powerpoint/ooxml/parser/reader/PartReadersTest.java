/*
 * Builds a small presentation package as a zip in a temporary folder before each test, then parses
 * its parts with the package readers and SAX handlers and checks the object trees they build. Each
 * test gets a freshly written package through the shared zip field, which writePackage opens and
 * closePackage closes. Most tests go through the parse helper, which opens a part with a reader's
 * openStream and feeds it to a namespace-aware parser. The comments test instead uses a parser
 * without namespaces. The last test checks how malformed XML, unexpected elements, a wrong root
 * and a missing entry each fail.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.powerpoint.drawing.dml.FontEntry;
import com.lanrobex.office.powerpoint.drawing.dml.OfficeStyleSheet;
import com.lanrobex.office.powerpoint.drawing.dml.RegularTextRun;
import com.lanrobex.office.powerpoint.drawing.dml.TableCell;
import com.lanrobex.office.powerpoint.drawing.dml.TableData;
import com.lanrobex.office.powerpoint.drawing.dml.TableStyleList;
import com.lanrobex.office.powerpoint.drawing.dml.TextParagraph;
import com.lanrobex.office.powerpoint.drawing.dml.shapes.PictureShapeSource;
import com.lanrobex.office.powerpoint.drawing.dml.styles.TableStyle;
import com.lanrobex.office.powerpoint.handlers.AppProperties;
import com.lanrobex.office.powerpoint.handlers.Comment;
import com.lanrobex.office.powerpoint.handlers.CommentAuthor;
import com.lanrobex.office.powerpoint.handlers.CommentAuthorList;
import com.lanrobex.office.powerpoint.handlers.CommentList;
import com.lanrobex.office.powerpoint.handlers.CoreProperties;
import com.lanrobex.office.powerpoint.handlers.FreeformSource;
import com.lanrobex.office.powerpoint.handlers.Presentation;
import com.lanrobex.office.powerpoint.handlers.Shape;
import com.lanrobex.office.powerpoint.handlers.ShapeNodeSource;
import com.lanrobex.office.powerpoint.handlers.Slide;
import com.lanrobex.office.powerpoint.handlers.SlideLayout;
import com.lanrobex.office.powerpoint.parser.AppPropsHandler;
import com.lanrobex.office.powerpoint.parser.CommentAuthorsHandler;
import com.lanrobex.office.powerpoint.parser.CommentsHandler;
import com.lanrobex.office.powerpoint.parser.ContentTypesHandler;
import com.lanrobex.office.powerpoint.parser.CorePropsHandler;
import com.lanrobex.office.powerpoint.parser.ElementStackHandler;
import com.lanrobex.office.powerpoint.parser.PresentationHandler;
import com.lanrobex.office.powerpoint.parser.RelationshipsHandler;
import com.lanrobex.office.powerpoint.parser.SlideHandler;
import com.lanrobex.office.powerpoint.parser.TableStyleListHandler;
import com.lanrobex.office.powerpoint.parser.contenttypes.ContentTypes;
import com.lanrobex.office.powerpoint.parser.contenttypes.OverrideContentType;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationship;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationships;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;
import com.lanrobex.office.powerpoint.xml.parser.vtypes.CyType;
import com.lanrobex.office.powerpoint.xml.parser.vtypes.ErrorType;
import com.lanrobex.office.powerpoint.xml.parser.vtypes.Variant;
import com.lanrobex.office.powerpoint.xml.parser.vtypes.VariantVector;
import com.lanrobex.office.powerpoint.xml.parser.vtypes.VstreamType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXParseException;

/** The readers and handlers that PresentationPackageLoader uses, on the parts of a small two-slide package. */
public class PartReadersTest {
    /**
     * Declares the a, r and p prefixes. It is appended right after the root element name of each
     * slide, layout, theme, presentation and comment part, so every prefixed element in the string
     * literals below resolves.
     */
    public static final String NS = " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
            + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\""
            + " xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"";
    /**
     * Prefix of the relationship type URIs; each use appends a type name such as "image" or
     * "slideLayout".
     */
    public static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
    /**
     * Group properties that a shape tree opens with, with every offset and extent zero. The slide
     * tests show this node is not counted among the tree's children. Slide2 uses it twice: once
     * for the tree and once inside its p:grpSp.
     */
    private static final String GROUP = "<p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr>"
            + "<p:grpSpPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"0\" cy=\"0\"/><a:chOff x=\"0\" y=\"0\"/><a:chExt cx=\"0\" cy=\"0\"/></a:xfrm></p:grpSpPr>";

    /**
     * JUnit creates the folder before each test and deletes it and the written package afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Opened at the end of writePackage and closed in closePackage, so each test sees an open zip
     * over a package written for that test alone.
     */
    private ZipFile zip;

    /** A relationships part: each relationship's type and target. */
    public static String rels(String... typeAndTarget) {
        // Builds the part as one string with the package relationships namespace on the root, so
        // namespace-aware parsing of it works.
        StringBuilder xml = new StringBuilder("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
        // Arguments come in pairs of type then target. An odd count makes typeAndTarget[i + 1]
        // overrun the array on the last pair.
        for (int i = 0; i < typeAndTarget.length; i += 2) {
            // Ids are numbered by pair position, i / 2 + 1. For three pairs, i = 0, 2, 4 gives
            // rId1, rId2, rId3. The slide tests depend on this: slide1's image relationship is the
            // second pair, so it is rId2, matching its blip's r:embed.
            xml.append("<Relationship Id=\"rId").append(i / 2 + 1).append("\" Type=\"").append(typeAndTarget[i])
                    .append("\" Target=\"").append(typeAndTarget[i + 1]).append("\"/>");
        }
        // Closes the root and returns the finished XML.
        return xml.append("</Relationships>").toString();
    }

    /**
     * Runs before every test, so no test sees entries or parser state left by another.
     */
    @Before
    public void writePackage() throws Exception {
        // Entry names alternate with their content. Some entries are built to be read a certain
        // way. The root relationships give the presentation an absolute target,
        // "/ppt/presentation.xml". macPicture.xml's Choice and Fallback embed different ids.
        // theme1 has no relationships part while theme2 has one. broken.xml leaves p:spTree
        // unclosed, and unknown.xml puts p:shapes inside p:cSld.
        String[] parts = {
            "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"png\" ContentType=\"image/png\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                + "<Override PartName=\"/ppt/slides/slide1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slide+xml\"/></Types>",
            "_rels/.rels", rels("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml",
                REL + "extended-properties", "docProps/app.xml", REL + "officeDocument", "/ppt/presentation.xml"),
            "docProps/core.xml", "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><dc:title>Two slides</dc:title><dc:creator>Ann</dc:creator>"
                + "<cp:contentType>Presentation</cp:contentType><dcterms:created xsi:type=\"dcterms:W3CDTF\">2026-12-10T10:00:00Z</dcterms:created></cp:coreProperties>",
            "docProps/app.xml", "<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/extended-properties\""
                + " xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\"><Application>LibreOffice</Application>"
                + "<Slides>2</Slides><TitlesOfParts><vt:vector size=\"1\" baseType=\"lpstr\"><vt:lpstr>Hello</vt:lpstr></vt:vector></TitlesOfParts>"
                + "<HLinks><vt:vector size=\"3\" baseType=\"variant\"><vt:variant><vt:cy>12.5</vt:cy></vt:variant>"
                + "<vt:variant><vt:error>0x80070005</vt:error></vt:variant><vt:variant><vt:vstream>AQID</vt:vstream></vt:variant>"
                + "</vt:vector></HLinks></Properties>",
            "ppt/presentation.xml", "<p:presentation" + NS + "><p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId1\"/></p:sldMasterIdLst>"
                + "<p:sldIdLst><p:sldId id=\"256\" r:id=\"rId2\"/><p:sldId id=\"257\" r:id=\"rId3\"/></p:sldIdLst>"
                + "<p:sldSz cx=\"9144000\" cy=\"6858000\" type=\"screen4x3\"/><p:notesSz cx=\"6858000\" cy=\"9144000\"/></p:presentation>",
            "ppt/slides/slide1.xml", "<p:sld" + NS + "><p:cSld><p:spTree>" + GROUP
                + "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Title 1\"/><p:cNvSpPr><a:spLocks noGrp=\"1\"/></p:cNvSpPr><p:nvPr><p:ph type=\"title\"/></p:nvPr></p:nvSpPr>"
                + "<p:spPr><a:xfrm><a:off x=\"457200\" y=\"274638\"/><a:ext cx=\"8229600\" cy=\"1143000\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>"
                + "<a:solidFill><a:schemeClr val=\"accent1\"><a:lumMod val=\"75000\"/></a:schemeClr></a:solidFill></p:spPr>"
                + "<p:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\" b=\"1\"/><a:t>Hello</a:t></a:r></a:p></p:txBody></p:sp>"
                + "<p:pic><p:nvPicPr><p:cNvPr id=\"3\" name=\"Picture 2\"/><p:cNvPicPr><a:picLocks noChangeAspect=\"1\"/></p:cNvPicPr><p:nvPr/></p:nvPicPr>"
                + "<p:blipFill><a:blip r:embed=\"rId2\"/><a:stretch><a:fillRect/></a:stretch></p:blipFill>"
                + "<p:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"100\" cy=\"100\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom></p:spPr></p:pic>"
                + "</p:spTree></p:cSld><p:clrMapOvr><a:masterClrMapping/></p:clrMapOvr></p:sld>",
            "ppt/slides/_rels/slide1.xml.rels", rels(REL + "slideLayout", "../slideLayouts/slideLayout1.xml", REL + "image", "../media/image1.png",
                REL + "comments", "../comments/comment1.xml"),
            "ppt/slides/slide2.xml", "<p:sld" + NS + "><p:cSld><p:spTree>" + GROUP + "<p:grpSp>" + GROUP
                + "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"4\" name=\"Table 3\"/><p:cNvGraphicFramePr><a:graphicFrameLocks noGrp=\"1\"/></p:cNvGraphicFramePr><p:nvPr/></p:nvGraphicFramePr>"
                + "<p:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"300\" cy=\"50\"/></p:xfrm><a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/table\">"
                + "<a:tbl><a:tblPr firstRow=\"1\" bandRow=\"1\"><a:tableStyleId>{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}</a:tableStyleId></a:tblPr>"
                + "<a:tblGrid><a:gridCol w=\"100\"/><a:gridCol w=\"200\"/></a:tblGrid><a:tr h=\"50\">"
                + "<a:tc gridSpan=\"2\"><a:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:t>A1</a:t></a:r></a:p></a:txBody><a:tcPr marL=\"0\" anchor=\"ctr\"/></a:tc>"
                + "<a:tc hMerge=\"1\"><a:txBody><a:bodyPr/><a:lstStyle/><a:p/></a:txBody><a:tcPr/></a:tc></a:tr></a:tbl></a:graphicData></a:graphic></p:graphicFrame>"
                + "</p:grpSp><mc:AlternateContent xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\">"
                + "<mc:Choice Requires=\"p14\"><p:sp/></mc:Choice><mc:Fallback/></mc:AlternateContent></p:spTree></p:cSld></p:sld>",
            "ppt/slides/macPicture.xml", "<p:sld" + NS + "><p:cSld><p:spTree>" + GROUP + "<p:pic><p:nvPicPr><p:cNvPr id=\"2\" name=\"Picture 1\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr>"
                + "<mc:AlternateContent xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\"><mc:Choice xmlns:ma=\"http://schemas.microsoft.com/office/mac/drawingml/2008/main\" Requires=\"ma\">"
                + "<p:blipFill><a:blip r:embed=\"rId3\"/></p:blipFill></mc:Choice><mc:Fallback><p:blipFill><a:blip r:embed=\"rId2\"/><a:stretch><a:fillRect/></a:stretch></p:blipFill>"
                + "</mc:Fallback></mc:AlternateContent><p:spPr/></p:pic></p:spTree></p:cSld></p:sld>",
            "ppt/slideLayouts/slideLayout1.xml", "<p:sldLayout" + NS + " type=\"title\"><p:cSld name=\"Title Slide\"><p:spTree>" + GROUP
                + "</p:spTree></p:cSld><p:clrMapOvr><a:masterClrMapping/></p:clrMapOvr></p:sldLayout>",
            "ppt/theme/theme1.xml", "<a:theme" + NS + " name=\"Office\"><a:themeElements><a:clrScheme name=\"Office\">"
                + "<a:dk1><a:sysClr val=\"windowText\" lastClr=\"000000\"/></a:dk1><a:lt1><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:lt1>"
                + "<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2><a:lt2><a:srgbClr val=\"EEECE1\"/></a:lt2><a:accent1><a:srgbClr val=\"4F81BD\"/></a:accent1>"
                + "<a:accent2><a:srgbClr val=\"C0504D\"/></a:accent2><a:accent3><a:srgbClr val=\"9BBB59\"/></a:accent3><a:accent4><a:srgbClr val=\"8064A2\"/></a:accent4>"
                + "<a:accent5><a:srgbClr val=\"4BACC6\"/></a:accent5><a:accent6><a:srgbClr val=\"F79646\"/></a:accent6><a:hlink><a:srgbClr val=\"0000FF\"/></a:hlink>"
                + "<a:folHlink><a:srgbClr val=\"800080\"/></a:folHlink></a:clrScheme><a:fontScheme name=\"Office\">"
                + "<a:majorFont><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/><a:font script=\"Jpan\" typeface=\"MS Gothic\"/></a:majorFont>"
                + "<a:minorFont><a:latin typeface=\"Calibri\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:minorFont></a:fontScheme>"
                + "<a:fmtScheme name=\"Office\"><a:fillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:fillStyleLst>"
                + "<a:lnStyleLst><a:ln w=\"9525\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:ln></a:lnStyleLst>"
                + "<a:effectStyleLst><a:effectStyle><a:effectLst><a:softEdge rad=\"12700\"/></a:effectLst>"
                + "<a:scene3d><a:camera prst=\"orthographicFront\"><a:rot lat=\"0\" lon=\"0\" rev=\"0\"/></a:camera><a:lightRig rig=\"threePt\" dir=\"t\"/></a:scene3d>"
                + "<a:sp3d><a:bevelT w=\"63500\" h=\"25400\"/></a:sp3d></a:effectStyle></a:effectStyleLst>"
                + "<a:bgFillStyleLst><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill></a:bgFillStyleLst></a:fmtScheme></a:themeElements></a:theme>",
            "ppt/theme/theme2.xml", "<a:theme" + NS + " name=\"Notes\"><a:themeElements/></a:theme>",
            "ppt/theme/_rels/theme2.xml.rels", rels(REL + "image", "../media/image1.png"),
            "ppt/tableStyles.xml", "<a:tblStyleLst" + NS + " def=\"{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\">"
                + "<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\" styleName=\"Medium Style 2 - Accent 1\"><a:wholeTbl>"
                + "<a:tcTxStyle b=\"on\"><a:fontRef idx=\"minor\"><a:prstClr val=\"black\"/></a:fontRef><a:schemeClr val=\"dk1\"/></a:tcTxStyle>"
                + "<a:tcStyle><a:tcBdr><a:left><a:ln w=\"12700\"><a:solidFill><a:schemeClr val=\"lt1\"/></a:solidFill></a:ln></a:left></a:tcBdr>"
                + "<a:fill><a:solidFill><a:schemeClr val=\"accent1\"><a:tint val=\"20000\"/></a:schemeClr></a:solidFill></a:fill></a:tcStyle></a:wholeTbl>"
                + "</a:tblStyle></a:tblStyleLst>",
            "ppt/commentAuthors.xml", "<p:cmAuthorLst" + NS + "><p:cmAuthor id=\"0\" name=\"Ann\" initials=\"A\" lastIdx=\"1\" clrIdx=\"0\"/></p:cmAuthorLst>",
            "ppt/comments/comment1.xml", "<p:cmLst" + NS + "><p:cm authorId=\"0\" dt=\"2026-12-10T10:00:00.000\" idx=\"1\">"
                + "<p:pos x=\"10\" y=\"10\"/><p:text>Nice picture</p:text></p:cm></p:cmLst>",
            "ppt/broken.xml", "<p:sld" + NS + "><p:cSld><p:spTree></p:cSld></p:sld>",
            "ppt/unknown.xml", "<p:sld" + NS + "><p:cSld><p:shapes/></p:cSld></p:sld>",
        };
        // Creates an empty file in the rule's folder; the zip stream below fills it.
        File file = folder.newFile("two-slides.pptx");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        // Steps two at a time through name, content pairs, writing one entry per pair.
        for (int i = 0; i < parts.length; i += 2) {
            out.putNextEntry(new ZipEntry(parts[i]));
            // Each part is written as UTF-8 bytes, the encoding the parsers read when a document
            // has no declaration.
            out.write(parts[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        // The image is written apart from the loop because its content is raw bytes, not a string.
        // Both slide1's and theme2's relationships target it.
        out.putNextEntry(new ZipEntry("ppt/media/image1.png"));
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Closing finishes the zip, writing its central directory, which ZipFile needs to list the
        // entries; it also closes the file stream.
        out.close();
        // Reopens the written file for random access by entry name; the readers in each test are
        // built on this one instance.
        zip = new ZipFile(file);
    }

    @After
    public void closePackage() throws Exception {
        // Releases the file handle before the rule deletes the temporary folder.
        zip.close();
    }

    /** Parses a part the way PresentationPackageLoader does: a namespace-aware SAX parser over the reader's stream. */
    private static <H extends ElementStackHandler> H parse(PartReader reader, String entryName, H handler) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // With namespaces on, handlers receive local names and namespace URIs rather than prefixed
        // names; the comments test shows the other mode.
        factory.setNamespaceAware(true);
        // Any exception from the reader, such as a missing entry, comes out of here before parsing
        // starts.
        InputStream in = reader.openStream(entryName);
        // The handler builds its object tree while SAX calls it, so once parse returns its root is
        // complete.
        factory.newSAXParser().parse(in, handler);
        in.close();
        // Returns the same handler typed as H, so callers reach root or getRelationships without a
        // cast on the handler.
        return handler;
    }

    /**
     * Reads the text of a paragraph's first run. It assumes at least one run and that the first is
     * a RegularTextRun; otherwise the get or the cast throws.
     */
    private static String text(TextParagraph paragraph) {
        return ((RegularTextRun) paragraph.runs.get(0)).text.value;
    }

    @Test
    public void slideShapesTextAndPictureAreParsed() throws Exception {
        // The handler's root is the p:sld element's object; the cast matches the slide handler's
        // root type.
        Slide slide = (Slide) parse(new SlideReader(zip), "ppt/slides/slide1.xml", new SlideHandler()).root;
        List children = slide.commonSlideData.shapeTree.children;
        // Two, not three: the opening group properties are not a child. Only p:sp and p:pic count,
        // kept in document order.
        assertEquals(2, children.size());

        Shape title = (Shape) children.get(0);
        assertEquals("Title 1", title.nonVisualProps.nonVisualDrawingProps.name);
        // Comes from p:ph inside p:nvPr, reached through the presentation non-visual properties.
        assertEquals("title", title.nonVisualProps.nonVisualPresentationProps.placeholder.type);
        // noGrp="1" in a:spLocks reads as true.
        assertTrue(title.nonVisualProps.nonVisualShapeProps.shapeLocks.noGroup);
        // The width is the cx attribute of a:ext, 8229600, read as a number.
        assertEquals(8229600, title.shapeProperties.transform.extents.width);
        assertEquals("accent1", title.shapeProperties.solidFill.schemeColor.value);
        // The single a:lumMod modifier under a:schemeClr becomes one list entry.
        assertEquals(1, title.shapeProperties.solidFill.schemeColor.lumMods.size());
        assertEquals("Hello", text((TextParagraph) title.textBody.paragraphs.get(0)));

        // A p:pic child is built as a PictureShapeSource, not a Shape, so the cast differs from
        // the title's.
        PictureShapeSource picture = (PictureShapeSource) children.get(1);
        assertEquals("Picture 2", picture.nonVisualProps.drawingProps.name);
        // The id as written in r:embed; resolving it to the image target is left to the
        // relationships part.
        assertEquals("rId2", picture.blipFill.blip.embedId);
        // noChangeAspect="1" under a:picLocks reads as true.
        assertTrue(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noChangeAspect);
    }

    @Test
    public void pictureTakesTheBlipFillOfItsMarkupFallback() throws Exception { // PowerPoint 2008 for Mac (2411-Performance_Up.pptx)
        // This part puts the p:pic's blip fill inside mc:AlternateContent, with a Choice that
        // embeds rId3 and a Fallback that embeds rId2.
        Slide slide = (Slide) parse(new SlideReader(zip), "ppt/slides/macPicture.xml", new SlideHandler()).root;
        PictureShapeSource picture = (PictureShapeSource) slide.commonSlideData.shapeTree.children.get(0);
        // rId2 shows the Fallback's fill was kept and the Choice's rId3 was not.
        assertEquals("rId2", picture.blipFill.blip.embedId);
        // Only the Fallback has a:stretch, so a non-null stretch confirms the fill's source. The
        // p:spPr after the AlternateContent is still read.
        assertTrue(picture.blipFill.stretch != null && picture.shapeProperties != null);
    }

    @Test
    public void groupedTableFrameIsParsedIntoGridRowsAndCells() throws Exception {
        // Slide2's tree holds a group containing a table frame, followed by an
        // mc:AlternateContent.
        Slide slide = (Slide) parse(new SlideReader(zip), "ppt/slides/slide2.xml", new SlideHandler()).root;
        assertEquals(1, slide.commonSlideData.shapeTree.alternateContents.size()); // markup compatibility, kept aside
        // The group is the first child, so the AlternateContent is not counted among the children.
        ShapeNodeSource group = (ShapeNodeSource) slide.commonSlideData.shapeTree.children.get(0);
        // A p:graphicFrame inside the group is built as a FreeformSource.
        FreeformSource frame = (FreeformSource) group.children.get(0);
        assertEquals("Table 3", frame.nonVisualProps.drawingProps.name);
        TableData table = frame.graphic.graphicData.table;
        // firstRow and bandRow are set by attributes; lastRow is absent, so it stays false.
        assertTrue(table.tableProperties.firstRow && table.tableProperties.bandRow && !table.tableProperties.lastRow);
        // The style id is kept as the element's text, unchanged.
        assertEquals("{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}", table.tableProperties.tableStyleId.value);
        // One column per a:gridCol; the widths 100 and 200 are not checked here.
        assertEquals(2, table.grid.columns.size());
        // The row class is written fully qualified because no import brings it in.
        List cells = ((com.lanrobex.office.powerpoint.drawing.dml.TableRow) table.rows.get(0)).cells;
        TableCell first = (TableCell) cells.get(0);
        TableCell merged = (TableCell) cells.get(1);
        // gridSpan="2" lets the first cell span both grid columns.
        assertEquals(2, first.gridSpan);
        assertEquals("A1", text((TextParagraph) first.textBody.paragraphs.get(0)));
        // marL="0" is set explicitly, so the left margin is 0 and not a default.
        assertEquals(0, first.cellProperties.marginLeft);
        // The second cell's a:tcPr is empty, so the value comes from the default.
        assertEquals(91440, merged.cellProperties.marginRight); // ECMA-376 default
        assertEquals("ctr", first.cellProperties.anchor);
        // Neither anchor is given for the merged cell, so it reads "t"; the first cell's explicit
        // "ctr" is kept.
        assertEquals("t", merged.cellProperties.anchor);
        // hMerge="1" marks the cell covered by the span; the first cell has no hMerge and reads
        // false.
        assertTrue(merged.horizontalMerge && !first.horizontalMerge);
    }

    @Test
    public void packageRelationshipsNameTheMainParts() throws Exception {
        // Reads the package-level relationships in _rels/.rels and finds each main part by
        // relationship type.
        PackageInfoReader info = new PackageInfoReader(zip);
        // The returned handler is passed to each lookup below, so the relationships are parsed
        // once.
        RelationshipsHandler rels = info.readRelationships();
        assertEquals("docProps/core.xml", info.getCorePropsPath(rels));
        assertEquals("docProps/app.xml", info.getAppPropsPath(rels));
        assertEquals("ppt/presentation.xml", info.getPresentationPath(rels)); // absolute target, as an entry name
        // The root relationships have no thumbnail type, so the lookup gives null and does not
        // throw.
        assertNull(info.getThumbnailPath(rels));

        // Here the slide reader's stream is used for the slide's relationships part, parsed with a
        // RelationshipsHandler instead of a slide handler.
        RelationshipsHandler slideRels = parse(new SlideReader(zip), "ppt/slides/_rels/slide1.xml.rels", new RelationshipsHandler());
        List list = ((Relationships) slideRels.getRelationships()).relationships;
        // Index 1 is the second pair given to rels, the image.
        Relationship image = (Relationship) list.get(1);
        assertEquals(3, list.size());
        assertEquals("rId2", image.relId);
        assertEquals(REL + "image", image.type);
        // The target is kept relative to the slide's folder, as written; no path is resolved here.
        assertEquals("../media/image1.png", image.target);
    }

    @Test
    public void contentTypesAndPresentationAreParsed() throws Exception {
        // The content types part sits at the package root, so the root reader opens it.
        ContentTypes types = (ContentTypes) parse(new RootRelsReader(zip), "[Content_Types].xml", new ContentTypesHandler()).root;
        // Two Default entries, for png and xml, and one Override.
        assertEquals(2, types.defaults.size());
        // The override's part name keeps its leading slash, unlike zip entry names.
        assertEquals("/ppt/slides/slide1.xml", ((OverrideContentType) types.overrides.get(0)).partName);

        Presentation presentation = (Presentation) parse(new PresentationReader(zip), "ppt/presentation.xml", new PresentationHandler()).root;
        assertEquals(2, presentation.slideIdList.slideIds.size());
        // The second p:sldId refers to rId3, its r:id attribute.
        assertEquals("rId3", presentation.slideIdList.slideIds.get(1).relId);
        // The slide width is the cx of p:sldSz, 9144000.
        assertEquals(9144000, presentation.slideSize.cx);
    }

    @Test
    public void layoutThemeAndTableStylesAreParsed() throws Exception {
        // The layout and theme readers have their own parse method taking just the entry name, so
        // no handler or helper is needed.
        SlideLayout layout = (SlideLayout) new LayoutReader(zip).parse("ppt/slideLayouts/slideLayout1.xml").root;
        // The name comes from p:cSld's name attribute, not from the layout's type.
        assertEquals("Title Slide", layout.commonSlideData.name);

        ThemeReader themes = new ThemeReader(zip);
        OfficeStyleSheet theme = (OfficeStyleSheet) themes.parse("ppt/theme/theme1.xml").root;
        // lastClr is held in a form that needs new String to compare; the window system color has
        // "FFFFFF".
        assertEquals("FFFFFF", new String(theme.themeElements.colorScheme.light1.sysColor.lastColor));
        // The first entry in majorFont's font list is the a:font script entry, so a:latin, a:ea
        // and a:cs are not in that list.
        assertEquals("MS Gothic", ((FontEntry) theme.themeElements.fontScheme.majorFont.fonts.get(0)).typeface);
        // The line style list has exactly one a:ln.
        assertEquals(1, theme.themeElements.formatScheme.lineStyles.lineStyles.size());
        assertNull(themes.parseRelationships("ppt/theme/theme1.xml")); // a theme without pictures has no relationships part
        // theme2 has a relationships part with one image relationship, so here a handler comes
        // back.
        assertEquals(1, ((Relationships) themes.parseRelationships("ppt/theme/theme2.xml").getRelationships()).relationships.size());

        // The table styles part holds one a:tblStyle with only a wholeTbl section.
        TableStyleList styles = (TableStyleList) parse(new TableStylesReader(zip), "ppt/tableStyles.xml", new TableStyleListHandler()).root;
        TableStyle style = (TableStyle) styles.styles.get(0);
        assertEquals("Medium Style 2 - Accent 1", style.name);
        // b="on" is kept as the string "on", not turned into a boolean.
        assertEquals("on", style.wholeTable.textStyle.bold);
        // The font reference's idx attribute, "minor", is kept as written.
        assertEquals("minor", style.wholeTable.textStyle.fontReference.index);
        // The left border is reached through tcBdr, left, ln and solidFill down to the scheme
        // color "lt1".
        assertEquals("lt1", style.wholeTable.cellStyle.borders.left.line.solidFill.schemeColor.value);
    }

    @Test
    public void commentsAuthorsAndDocumentPropertiesAreParsed() throws Exception {
        // The loader asks for namespaces only after it made the parser for comments: names come as "p:cm".
        CommentsHandler commentsHandler = new CommentsHandler();
        // The comments reader only opens the stream; parsing is done by hand below so the parser
        // is not namespace-aware.
        InputStream in = new CommentsReader(zip).openStream("ppt/comments/comment1.xml");
        // A factory left at its default is not namespace-aware, so this comments handler is driven
        // by qualified names such as "p:cm".
        SAXParserFactory.newInstance().newSAXParser().parse(in, commentsHandler);
        in.close();
        // The handler's root is the p:cmLst object.
        CommentList comments = (CommentList) commentsHandler.root;
        Comment comment = (Comment) comments.comments.get(0);
        assertEquals("Nice picture", comment.text.value);
        // Comment authors go through the namespace-aware helper like the other parts.
        CommentAuthorList authors = (CommentAuthorList) parse(new CommentAuthorsReader(zip), "ppt/commentAuthors.xml", new CommentAuthorsHandler()).root;
        assertEquals("Ann", ((CommentAuthor) authors.authors.get(0)).name);

        CoreProperties core = (CoreProperties) parse(new CorePropsReader(zip), "docProps/core.xml", new CorePropsHandler()).root;
        // dc:title and dc:creator come from the Dublin Core namespace and are read as text values.
        assertEquals("Two slides", core.title.value);
        assertEquals("Ann", core.creator.value);
        assertEquals("Presentation", core.contentType.value); // PowerPoint writes it (aptia.pptx), the schema allows it
        AppProperties app = (AppProperties) parse(new AppPropsReader(zip), "docProps/app.xml", new AppPropsHandler()).root;
        // The Slides element's text "2" is read as the number 2.
        assertEquals(2, app.slides.value);
        // TitlesOfParts holds a vt:vector with base type lpstr, whose items are gathered in its
        // lpstrs list.
        VariantVector titles = (VariantVector) app.titlesOfParts.value;
        assertEquals("Hello", ((StringType) titles.lpstrs.get(0)).value);
        // a currency, an error code and a stream are their elements' text
        List links = ((VariantVector) app.hyperlinks.value).variants;
        // The currency text stays the string "12.5"; it is not parsed into a number.
        assertEquals("12.5", ((CyType) ((Variant) links.get(0)).value).value);
        // The error code is kept as its element text, exactly as written.
        assertEquals("0x80070005", ((ErrorType) ((Variant) links.get(1)).value).value);
        // The stream's data, turned back into a String, equals the element text as written.
        assertEquals("AQID", new String(((VstreamType) ((Variant) links.get(2)).value).data));
    }

    @Test
    public void brokenPartsReportTheirErrorAsTheReaderMeetsIt() throws Exception {
        // One reader is reused for all four cases; each failure leaves it usable for the next
        // call.
        SlideReader reader = new SlideReader(zip);
        try {
            // broken.xml closes p:cSld while p:spTree is still open, so the SAX parser raises a
            // parse error before any handler check.
            parse(reader, "ppt/broken.xml", new SlideHandler());
            fail("malformed XML");
        } catch (SAXParseException expected) {
            assertEquals(1, expected.getLineNumber());
        }
        try {
            // unknown.xml is well-formed but puts p:shapes where the slide handler expects other
            // elements, so the handler throws.
            parse(reader, "ppt/unknown.xml", new SlideHandler());
            // fail throws an AssertionError, which is an Error, so the RuntimeException catch
            // below does not swallow it.
            fail("element the schema does not allow");
        } catch (RuntimeException expected) {
            // The message quotes the unexpected local name, 'shapes'; the message is also passed
            // to assertTrue so a failure shows it.
            assertTrue(expected.getMessage(), expected.getMessage().contains("'shapes'"));
        }
        try {
            // The slide handler is fed a theme, whose root is a:theme rather than p:sld.
            parse(reader, "ppt/theme/theme1.xml", new SlideHandler());
            fail("a theme is no slide");
        } catch (RuntimeException expected) {
            // The message is just the root's local name, "theme".
            assertEquals("theme", expected.getMessage());
        }
        try {
            // No slide3 entry exists in the package, so openStream throws before any parser is
            // created.
            reader.openStream("ppt/slides/slide3.xml");
            fail("missing part");
        } catch (FileNotFoundException expected) {
            // The exception message is the entry name as requested.
            assertEquals("ppt/slides/slide3.xml", expected.getMessage());
        }
    }
}
