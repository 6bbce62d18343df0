package com.lanrobex.office.powerpoint.io;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.common.binary.art.PictureData;
import com.lanrobex.office.powerpoint.extractor.ByteArrayEntity;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.NamedFileEntity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.PptExtractor;
import com.lanrobex.office.powerpoint.storage.RecordEntity;
import com.lanrobex.office.powerpoint.extractor.SavedBytesEntity;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.FileNameUtils;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundCollectionAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundCollectionContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundDataContainer;
import com.lanrobex.office.powerpoint.format.binary.records.ole.ExternalOleObject;
import com.lanrobex.office.powerpoint.c.a.b.records.DataRecord;
import com.lanrobex.office.powerpoint.c.a.b.records.SlideHeaderAtom;
import com.lanrobex.office.powerpoint.c.a.b.records.SlotEntry;
import com.lanrobex.office.powerpoint.c.a.b.records.SlotList;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.HandoutContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.NotesContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.ole.directory.CompoundFileReader;
import com.lanrobex.office.powerpoint.format.binary.storage.stream.FormatException;
import com.lanrobex.office.common.LittleEndian;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PowerPointDocumentReader {
    public static String lastPath = "";
    private boolean loaded = false;
    private Map offsets = new HashMap();
    private ArrayList slotLists = new ArrayList();
    private TempFileManager tempFiles;
    private PptExtractor extractor;
    private EntityStore entityStore;

    public static void reset() {
        lastPath = "";
        StreamReader.powerPointDocument = null;
        StreamReader.currentUser = null;
        StreamReader.pictures = null;
        StreamReader.summaryInformation = null;
        StreamReader.documentSummaryInformation = null;
        System.gc();
    }

    private void parseUserEdits(int offset) {
        while (true) {
            this.extractor.checkCancelled();
            if (offset <= 0 || StreamReader.powerPointDocument == null || StreamReader.powerPointDocument.length <= 0) {
                return;
            }
            int recordLength = LittleEndian.getInt(StreamReader.powerPointDocument, offset + 4) + 8;
            SlideHeaderAtom atom = new SlideHeaderAtom(StreamReader.powerPointDocument, offset, recordLength);
            PartName path = new PartName("/", "UserEditAtom", offset);
            if (!this.entityStore.contains(path)) {
                RecordEntity entity = new RecordEntity(path);
                entity.setRecord(atom);
                entity.setType(RecordType.UserEditAtom);
                this.entityStore.add(entity);
            }
            //read the persist directory referenced by this UserEditAtom
            int directoryOffset = atom.getHeight();
            recordLength = LittleEndian.getInt(StreamReader.powerPointDocument, directoryOffset + 4) + 8;
            SlotList myptr = new SlotList(StreamReader.powerPointDocument, directoryOffset, recordLength);
            this.slotLists.add(myptr);
            //continue with the previous UserEditAtom
            offset = atom.getWidth();
        }
    }

    private void collectOffsets() {
        int i = 0;
        while (i != this.slotLists.size()) {
            SlotEntry[] entries = ((SlotList) this.slotLists.get(i)).getEntries();
            for (int j = 0; j != entries.length; j++) {
                int count = entries[j].getCount();
                int instance = entries[j].getInstance();
                int[] values = entries[j].getValues();
                for (int k = 0; k != count; k++) {
                    if (this.offsets.get(instance + k) == null) {
                        this.offsets.put(instance + k, values[k]);
                    }
                }
            }
            i++;
        }
    }

    private void extractEntities() throws IOException {
        PartName path;
        Iterator iter = this.offsets.keySet().iterator();
        Integer id = Integer.valueOf(0);
        Integer offset = Integer.valueOf(0);
        while (iter.hasNext()) {
            File file;
            byte[] bytes;
            PartName path2;
            ByteArrayEntity entity;
            SavedBytesEntity wrapper;
            this.extractor.checkCancelled();
            id = (Integer) iter.next();
            offset = (Integer) this.offsets.get(id);
            RecordParser parser = RecordParser.parseRecord(StreamReader.powerPointDocument, offset.intValue());
            if (1000 == parser.getRecordType()) {
                path = new PartName("/", "DocumentContainer");
                if (!this.entityStore.contains(path)) {
                    RecordEntity entity2 = new RecordEntity(path);
                    entity2.setRecord((Document) parser);
                    entity2.setType(RecordType.DocumentContainer);
                    this.entityStore.add(entity2);
                    Document doc=(Document) parser;
                    if (doc != null) {
                        SoundCollectionContainer soundCol = doc.getSlideShowInfo();
                        if (soundCol != null) {
                            SoundCollectionAtom soundColAtom = soundCol.getCollectionAtom();
                            SoundDataContainer[] soundBlobContainer = soundCol.getSounds();
                            if (soundColAtom != null && soundBlobContainer != null && soundBlobContainer.length > 0) {
                                soundColAtom.getSoundCount();
                                int i = 0;
                                while (i != soundBlobContainer.length) {
                                    int index = Integer.parseInt(soundBlobContainer[i].getPathAtom().getValue());
                                    String nameFromRecord = soundBlobContainer[i].getTypeAtom().getValue();
                                    String extFromRecord = soundBlobContainer[i].getDataAtom().getValue();
                                    byte[] soundBuffer = soundBlobContainer[i].getExtraAtom().getData();
                                    this.extractor.checkCancelled();
                                    if (soundBuffer != null && soundBuffer.length > 0) {
                                        file = this.tempFiles.createTempFile("SoundObject", new StringBuilder(String.valueOf(FileNameUtils.stripExtension(nameFromRecord, extFromRecord))).append(String.valueOf(index)).toString(), extFromRecord);
                                        path2 = new PartName("/", "Sound", index);
                                        if (!this.entityStore.contains(path2)) {
                                            entity = new ByteArrayEntity(path2);
                                            entity.writeToFile(file, soundBuffer);
                                            entity.cacheBytes(soundBuffer);
                                            this.entityStore.add(entity);
                                        }
                                    }
                                    i++;
                                }
                            }
                        }
                    }
                }
            } else if (1016 == parser.getRecordType()) {
                path = new PartName("/", "MainMasterContainer", id.intValue());
                if (!this.entityStore.contains(path)) {
                    RecordEntity entity3 = new RecordEntity(path);
                    entity3.setRecord((MainMasterContainer) parser);
                    entity3.setType(RecordType.MainMasterContainer);
                    this.entityStore.add(entity3);
                }
            } else if (1008 == parser.getRecordType()) {
                path = new PartName("/", "NotesContainer", id.intValue());
                if (!this.entityStore.contains(path)) {
                    RecordEntity entity4 = new RecordEntity(path);
                    entity4.setRecord((NotesContainer) parser);
                    entity4.setType(RecordType.NotesContainer);
                    this.entityStore.add(entity4);
                }
            } else if (1006 == parser.getRecordType()) {
                path = new PartName("/", "SlideContainer", id.intValue());
                if (!this.entityStore.contains(path)) {
                    RecordEntity entity5 = new RecordEntity(path);
                    entity5.setRecord((SlideContainer) parser);
                    entity5.setType(RecordType.SlideContainer);
                    this.entityStore.add(entity5);
                }
            } else if (4041 == parser.getRecordType()) {
                path = new PartName("/", "HandoutContainer", id.intValue());
                if (!this.entityStore.contains(path)) {
                    RecordEntity entity6 = new RecordEntity(path);
                    entity6.setRecord((HandoutContainer) parser);
                    entity6.setType(RecordType.HandoutContainer);
                    this.entityStore.add(entity6);
                }
            } else if (4113 == parser.getRecordType()) {
                ExternalOleObject obj = (ExternalOleObject) parser;
                obj.setPersistId(id.intValue());
                bytes = obj.getData();
                this.extractor.checkCancelled();
                if (bytes != null && bytes.length > 0) {
                    file = this.tempFiles.createTempFile("ExternalOleObject", new StringBuilder("ExtOleObj").append(id).toString(), ".obj");
                    path2 = new PartName("/", "ExternalOleObject", id.intValue());
                    if (!this.entityStore.contains(path2)) {
                        wrapper = new SavedBytesEntity(path2);
                        wrapper.writeToFile(file, bytes);
                        wrapper.cacheBytes(bytes);
                        this.entityStore.add(wrapper);
                    }
                }
            }
        }
    }

    private void extractPictures() throws IOException {
        if (StreamReader.pictures == null || StreamReader.pictures.length <= 0) {
            return;
        }
        int offset = 0;

        while (offset <= StreamReader.pictures.length - 8) {
            byte[] buffer;
            this.extractor.checkCancelled();
            int offset2 = offset + 2;
            int recordId = LittleEndian.getUShort(StreamReader.pictures, offset2);
            offset2 += 2;
            if (recordId == 61447 || (61464 <= recordId && recordId <= 61719)) {
                int length = LittleEndian.getInt(StreamReader.pictures, offset2);
                offset2 += 4;
                buffer = new byte[length];
                System.arraycopy(StreamReader.pictures, offset2, buffer, 0, buffer.length);
                PictureData picture = PictureData.create(recordId - 61464);
                picture.setInstance(LittleEndian.getUShort(StreamReader.pictures, offset) >> 4);
                picture.setData(buffer);
                buffer = picture.getData();
                this.extractor.checkCancelled();
                if (buffer != null && buffer.length > 0) {
                    File file = this.tempFiles.createTempFile("PersistPicture", new StringBuilder("OliveArtPicture").append(String.valueOf(offset)).toString(), PictureData.getExtension(recordId - 61464));
                    PartName path = new PartName("/", "OliveArtPicture", offset);
                    if (!this.entityStore.contains(path)) {
                        NamedFileEntity wrapper = new NamedFileEntity(path);
                        wrapper.writeToFile(file, buffer);
                        wrapper.cacheBytes(buffer);
                        wrapper.setName(PictureData.getExtension(recordId - 61464));
                        this.entityStore.add(wrapper);
                    }
                }
                offset = offset2 + length;
            } else {
                return;
            }
        }
    }

    public final void setTempFiles(TempFileManager tempFiles) {
        this.tempFiles = tempFiles;
    }

    public final void setExtractor(PptExtractor pptExtractor) {
        extractor = pptExtractor;
    }

    public final void setEntityStore(EntityStore entityStore) {
        this.entityStore = entityStore;
    }

    public final void read(File file) throws FormatException, IOException {
        if ((this.offsets == null || this.slotLists == null || this.entityStore == null || this.extractor == null || this.tempFiles == null) ? false : true) {
            String path = file.getAbsolutePath();
            if (!path.equals(lastPath)) {
                lastPath = path;
                //parse the compound file, and read the stream
                CompoundFileReader reader = new CompoundFileReader(new File(path));
                reader.open();
                StreamReader.powerPointDocument = StreamReader.readStream(reader, "PowerPoint Document");
                StreamReader.currentUser = StreamReader.readStream(reader, "Current User");
                StreamReader.pictures = StreamReader.readStream(reader, "Pictures");
                StreamReader.summaryInformation = StreamReader.readStream(reader, "\u0005SummaryInformation");
                StreamReader.documentSummaryInformation = StreamReader.readStream(reader, "\u0005DocumentSummaryInformation");
                reader.close();
                DataRecord currentUserAtom;
                PartName path2;
                RecordEntity entity4;
                this.extractor.checkCancelled();
                //extract the available entities
                if (StreamReader.currentUser != null && StreamReader.currentUser.length > 0) {
                    int offset = LittleEndian.getInt(StreamReader.currentUser, 4);
                    currentUserAtom = new DataRecord(StreamReader.currentUser, 0, offset + 8);
                    path2 = new PartName("/", "CurrentUserAtom", 0);
                    if (!this.entityStore.contains(path2)) {
                        entity4 = new RecordEntity(path2);
                        entity4.setRecord(currentUserAtom);
                        entity4.setType(RecordType.CurrentUserAtom);
                        this.entityStore.add(entity4);
                    }
                } else {
                    currentUserAtom = null;
                }
                this.parseUserEdits(currentUserAtom != null ? currentUserAtom.getShapeCount() : 0);
                this.collectOffsets();
                this.extractEntities();
                this.extractPictures();
                this.loaded = true;
            }
        } else {
            this.loaded = false;
        }
    }
}
