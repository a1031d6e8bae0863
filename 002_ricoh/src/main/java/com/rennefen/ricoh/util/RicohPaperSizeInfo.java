/*
 * Maps numeric Ricoh paper size IDs to fixed records holding a name, a width, a height and a roll
 * flag, and matches a record against the pricing size ranges of a device configuration. A static
 * initializer fills one shared map through the two private add methods before any lookup can run,
 * so findPapersize is a plain map read. A record returned by findPapersize can then be passed
 * through getPricingPaperSize. That method scans the configuration's size list for the first range
 * that contains the record's width and height.
 */
package com.rennefen.ricoh.util;

import com.rennefen.AbstractDeviceConfiguration;
import com.rennefen.models.job.PricingPaperSize;
import com.rennefen.util.LogManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are only created inside this class and each one goes straight into the static map, so
 * every record's fields are fixed once class initialization ends.
 */
public class RicohPaperSizeInfo {

    /**
     * Key under which the record is stored; passing the same value to findPapersize returns this
     * record.
     */
    private final int paperSizeId;
    /**
     * Zero for every paper roll entry, because the roll overload passes 0; for sheets it is the
     * first dimension given in the table.
     */
    private final int paperWidth;
    private final int paperHeight;
    /**
     * Label copied as-is from the table; labels such as A4 appear under more than one ID, so the
     * name is not unique and cannot stand in for the ID.
     */
    private final String name;
    private final boolean isPaperRoll;
    /**
     * Raw map from boxed Integer IDs to RicohPaperSizeInfo values; because of the raw types, the
     * cast in findPapersize is the only type check. It is written only by the add methods, which
     * run only from the static initializer.
     */
    private static Map ricohPaperSizes = new HashMap();
    /**
     * Letter with the longer side as width, 2794 by 2159; ID 166 holds the same sheet with the two
     * sides swapped.
     */
    public static final int LETTER_PAPER_SIZE_ID = 38;

    static {

        // Ricoh paper size IDs; dimensions are given in 0.1mm units.
        addPaperSizeInfo(1, "A0", 11890, 8410);
        addPaperSizeInfo(2, "A1", 8410, 5940);
        addPaperSizeInfo(3, "A2", 5940, 4200);
        addPaperSizeInfo(4, "A3", 4200, 2970);
        addPaperSizeInfo(5, "A4", 2970, 2100);
        addPaperSizeInfo(6, "A5", 2100, 1480);
        addPaperSizeInfo(7, "A6", 1480, 1050);
        addPaperSizeInfo(8, "A7", 1050, 740);
        addPaperSizeInfo(9, "B0", 14560, 10300);
        addPaperSizeInfo(10, "B1", 10300, 7280);
        addPaperSizeInfo(11, "B2", 7280, 5150);
        addPaperSizeInfo(12, "B3", 5150, 3640);
        addPaperSizeInfo(13, "B4", 3640, 2570);
        addPaperSizeInfo(14, "B5", 2570, 1820);
        addPaperSizeInfo(15, "B6", 1820, 1280);
        addPaperSizeInfo(16, "B7", 1280, 910);
        addPaperSizeInfo(17, "Double postcard", 2000, 1480);
        addPaperSizeInfo(18, "Postcard", 1480, 1000);
        addPaperSizeInfo(19, "210*170", 2100, 1700);
        addPaperSizeInfo(20, "340*210", 3400, 2100);
        addPaperSizeInfo(21, "276*225", 2760, 2250);
        addPaperSizeInfo(22, "300*250", 3000, 2500);
        addPaperSizeInfo(23, "210*170", 2100, 1700);
        addPaperSizeInfo(24, "210*182", 2100, 1820);
        addPaperSizeInfo(25, "267*388(Swiss Bank)", 4050, 2100);
        addPaperSizeInfo(26, "SRA3", 4500, 3200);
        addPaperSizeInfo(27, "SRA4", 3200, 2250);
        addPaperSizeInfo(28, "469*318", 4690, 3180);
        addPaperSizeInfo(29, "329*483", 4830, 3290);
        addPaperSizeInfo(32, "11*17 (DLT)", 4318, 2794);
        addPaperSizeInfo(33, "11*14", 3556, 2794);
        addPaperSizeInfo(34, "10*15", 3810, 2540);
        addPaperSizeInfo(35, "10*14", 3556, 2540);
        addPaperSizeInfo(36, "8 1/2*14 (LG)", 3556, 2159);
        addPaperSizeInfo(37, "8 1/2*13 (Foolscap)", 3302, 2159);
        addPaperSizeInfo(LETTER_PAPER_SIZE_ID, "8 1/2*11 (LT)", 2794, 2159);
        addPaperSizeInfo(39, "8 1/4*14 (LT)", 3556, 2096);
        addPaperSizeInfo(40, "8 1/4*13 (Folio)", 3302, 2096);
        addPaperSizeInfo(41, "8*13 (F/GL)", 3302, 2032);
        addPaperSizeInfo(42, "8*10 1/2 (GT)", 2667, 2032);
        addPaperSizeInfo(43, "8*10 (UK)", 2540, 2032);
        addPaperSizeInfo(44, "5 1/2*8 1/2 (HLT)", 2159, 1397);
        addPaperSizeInfo(45, "7 1/4*10 1/2 (Executive)", 2667, 1842);
        addPaperSizeInfo(46, "17*22", 5588, 4318);
        addPaperSizeInfo(47, "12*18", 4572, 3048);
        addPaperSizeInfo(48, "12*14 1/2", 3683, 3048);
        addPaperSizeInfo(49, "11*15", 3810, 2794);
        addPaperSizeInfo(50, "9 1/2*11", 2794, 2413);
        addPaperSizeInfo(51, "8 1/2*12", 3048, 2159);
        addPaperSizeInfo(52, "13*19", 4826, 3302);
        addPaperSizeInfo(53, "13*19.2", 4877, 3302);
        addPaperSizeInfo(54, "13*18", 4572, 3302);
        addPaperSizeInfo(55, "36*48", 12192, 9144);
        addPaperSizeInfo(56, "24*36", 9144, 6096);
        addPaperSizeInfo(57, "18*24", 6096, 4572);
        addPaperSizeInfo(58, "9*12", 3048, 2286);
        addPaperSizeInfo(60, "34*44", 11176, 8636);
        addPaperSizeInfo(61, "22*34", 8636, 5588);
        addPaperSizeInfo(62, "30*42", 10668, 7620);
        addPaperSizeInfo(63, "21*30", 7620, 5334);
        addPaperSizeInfo(66, "8K", 3900, 2670);
        addPaperSizeInfo(67, "16K", 2670, 1950);
        addPaperSizeInfo(70, "12.6*18.5", 4699, 3200);
        addPaperSizeInfo(71, "12.6*19.2", 4877, 3200);
        addPaperSizeInfo(72, "8.5*13.4 (Oficio)", 3404, 2159);
        addPaperSizeInfo(78, "Ad paper", 6800, 3300);
        addPaperSizeInfo(79, "Optional paper", 4700, 3300);
        addPaperSizeInfo(80, "No.10 (Com10)", 2413, 1048);
        addPaperSizeInfo(81, "No.7 (Monarch)", 1905, 984);
        addPaperSizeInfo(83, "C5", 2290, 1620);
        addPaperSizeInfo(84, "C6", 1620, 1140);
        addPaperSizeInfo(85, "DL", 2200, 1100);
        addPaperSizeInfo(86, "Italian envelope", 2300, 1100);
        addPaperSizeInfo(88, "OT1", 12400, 2960);
        addPaperSizeInfo(91, "OT4", 4100, 2960);
        addPaperSizeInfo(93, "OT6", 3640, 2960);
        addPaperSizeInfo(95, "OT8", 2790, 2960);
        // Roll entries use the three-argument overload, so only the roll dimension is kept, in
        // paperHeight, while width is 0 and isPaperRoll is true.
        addPaperSizeInfo(97, "841mm paper roll", 8410);
        addPaperSizeInfo(98, "594mm paper roll", 5940);
        addPaperSizeInfo(99, "420mm paper roll", 4200);
        addPaperSizeInfo(100, "297mm paper roll", 2970);
        addPaperSizeInfo(101, "210mm paper roll", 2100);
        addPaperSizeInfo(102, "660mm paper roll", 6600);
        addPaperSizeInfo(103, "440mm paper roll", 4400);
        addPaperSizeInfo(104, "880mm paper roll", 8800);
        addPaperSizeInfo(105, "800mm paper roll", 8000);
        addPaperSizeInfo(106, "728mm paper roll", 7280);
        addPaperSizeInfo(107, "515mm paper roll", 5150);
        addPaperSizeInfo(108, "364mm paper roll", 3640);
        addPaperSizeInfo(109, "257mm paper roll", 2570);
        addPaperSizeInfo(110, "182mm paper roll", 1820);
        addPaperSizeInfo(111, "25mm paper roll", 6250);
        addPaperSizeInfo(112, "Envelope: Youkei 0 (Youchou3) 120\u00c3\u2014235 JIS", 2350, 1200);
        addPaperSizeInfo(114, "Envelope: Youkei 4 105x235 JIS", 2350, 1050);
        addPaperSizeInfo(115, "Envelope: Choukei 3 120x235 JIS", 2350, 1200);
        addPaperSizeInfo(116, "Envelope: Choukei 4 90x205 JIS", 2050, 900);
        addPaperSizeInfo(119, "Envelope: Kakukei 2 240\u00c3\u2014332 JIS", 3320, 2400);
        addPaperSizeInfo(121, "226*310", 3100, 2260);
        addPaperSizeInfo(122, "310*432", 4320, 3100);
        addPaperSizeInfo(123, "PostCard:Standard", 1397, 1067);
        addPaperSizeInfo(124, "PostCard:OverSized", 2159, 1389);
        // From here on, many sheet entries repeat an earlier size with width and height swapped,
        // at an ID 128 higher. For example, A4 is ID 5 with 2970 by 2100 and ID 133 with 2100 by
        // 2970. Each orientation is a separate key, so a lookup returns whichever orientation its
        // ID names.
        addPaperSizeInfo(129, "A0", 8410, 11890);
        addPaperSizeInfo(130, "A1", 5940, 8410);
        addPaperSizeInfo(131, "A2", 4200, 5940);
        addPaperSizeInfo(132, "A3", 2970, 4200);
        addPaperSizeInfo(133, "A4", 2100, 2970);
        addPaperSizeInfo(134, "A5", 1480, 2100);
        addPaperSizeInfo(135, "A6", 1050, 1480);
        addPaperSizeInfo(136, "A7", 740, 1050);
        addPaperSizeInfo(137, "B0", 10300, 14560);
        addPaperSizeInfo(138, "B1", 7280, 10300);
        addPaperSizeInfo(139, "B2", 5150, 7280);
        addPaperSizeInfo(140, "B3", 3640, 5150);
        addPaperSizeInfo(141, "B4", 2570, 3640);
        addPaperSizeInfo(142, "B5", 1820, 2570);
        addPaperSizeInfo(143, "B6", 1280, 1820);
        addPaperSizeInfo(144, "B7", 910, 1280);
        addPaperSizeInfo(145, "Double postcard", 1480, 2000);
        addPaperSizeInfo(146, "Postcard", 1000, 1480);
        addPaperSizeInfo(147, "170*210", 1700, 2100);
        addPaperSizeInfo(148, "210*340", 2100, 3400);
        addPaperSizeInfo(149, "225*276", 2250, 2760);
        addPaperSizeInfo(150, "250*300", 2500, 3000);
        addPaperSizeInfo(151, "210*170", 1700, 2100);
        addPaperSizeInfo(152, "210*182", 1820, 2100);
        addPaperSizeInfo(153, "267*388", 2100, 4050);
        addPaperSizeInfo(154, "SRA3", 3200, 4500);
        addPaperSizeInfo(155, "SRA4", 2250, 3200);
        addPaperSizeInfo(156, "318*469", 3180, 4690);
        addPaperSizeInfo(157, "329*483", 3290, 4830);
        addPaperSizeInfo(160, "11*17 (DLT)", 2794, 4318);
        addPaperSizeInfo(161, "11*14", 2794, 3556);
        addPaperSizeInfo(162, "10*15", 2540, 3810);
        addPaperSizeInfo(163, "10*14", 2540, 3556);
        addPaperSizeInfo(164, "8 1/2*14 (LG)", 2159, 3556);
        addPaperSizeInfo(165, "8 1/2*13 (Foolscap)", 2159, 3302);
        addPaperSizeInfo(166, "8 1/2*11 (LT)", 2159, 2794);
        addPaperSizeInfo(167, "8 1/4*14 (LT)", 2096, 3556);
        addPaperSizeInfo(168, "8 1/4*13 (Folio)", 2096, 3302);
        addPaperSizeInfo(169, "8*13 (F/GL)", 2032, 3302);
        addPaperSizeInfo(170, "8*10 1/2 (GT)", 2032, 2667);
        addPaperSizeInfo(171, "8*10 (UK)", 2032, 2540);
        addPaperSizeInfo(172, "5 1/2*8 1/2 (HLT)", 1397, 2159);
        addPaperSizeInfo(173, "7 1/4*10 1/2 (Executive)", 1842, 2667);
        addPaperSizeInfo(174, "17*22", 4318, 5588);
        addPaperSizeInfo(175, "12*18", 3048, 4572);
        addPaperSizeInfo(176, "12*14 1/2", 3048, 3683);
        addPaperSizeInfo(177, "11*15", 2794, 3810);
        addPaperSizeInfo(178, "9 1/2*11", 2413, 2794);
        addPaperSizeInfo(179, "8 1/2*12", 2159, 3048);
        addPaperSizeInfo(180, "13*19", 3302, 4826);
        addPaperSizeInfo(181, "13*19.2", 3302, 4877);
        addPaperSizeInfo(182, "13*18", 3302, 4572);
        addPaperSizeInfo(183, "36*48", 9144, 12192);
        addPaperSizeInfo(184, "24*36", 6096, 9144);
        addPaperSizeInfo(185, "18*24", 4572, 6096);
        addPaperSizeInfo(186, "9*12", 2286, 3048);
        addPaperSizeInfo(188, "34*44", 8636, 11176);
        addPaperSizeInfo(189, "22*34", 5588, 8636);
        addPaperSizeInfo(190, "30*42", 7620, 10668);
        addPaperSizeInfo(191, "21*30", 5334, 7620);
        addPaperSizeInfo(194, "8K", 2670, 3900);
        addPaperSizeInfo(195, "16K", 1950, 2670);
        addPaperSizeInfo(198, "12.6*18.5", 3200, 4699);
        addPaperSizeInfo(199, "12.6*19.2", 3200, 4877);
        addPaperSizeInfo(200, "8.5*13.4 (Oficio)", 2159, 3404);
        addPaperSizeInfo(206, "Ad paper", 3300, 6800);
        addPaperSizeInfo(207, "Optional paper", 3300, 4700);
        addPaperSizeInfo(208, "No.10 (Com10)", 1048, 2413);
        addPaperSizeInfo(209, "No.7 (Monarch)", 984, 1905);
        addPaperSizeInfo(211, "C5", 1620, 2290);
        addPaperSizeInfo(212, "C6", 1140, 1620);
        addPaperSizeInfo(213, "DL", 1100, 2200);
        addPaperSizeInfo(214, "Italian envelope", 1100, 2300);
        addPaperSizeInfo(216, "OT1", 2960, 12400);
        addPaperSizeInfo(219, "OT4", 2960, 4100);
        addPaperSizeInfo(221, "OT6", 2960, 3640);
        addPaperSizeInfo(223, "OT8", 2960, 2790);
        // Roll IDs in this block do not mirror the earlier roll block 128 lower; ID 225 is a 9144
        // roll while ID 97 is 8410, so each of these entries adds another roll size.
        addPaperSizeInfo(225, "36-inch paper roll", 9144);
        addPaperSizeInfo(226, "24-inch paper roll", 6096);
        addPaperSizeInfo(227, "18-inch paper roll", 4572);
        addPaperSizeInfo(228, "12-inch paper roll", 3048);
        addPaperSizeInfo(229, "9-inch paper roll", 2286);
        addPaperSizeInfo(230, "30-inch paper roll", 7620);
        addPaperSizeInfo(231, "707mm paper roll", 7070);
        addPaperSizeInfo(232, "490mm paper roll", 4900);
        addPaperSizeInfo(233, "680mm paper roll", 6800);
        addPaperSizeInfo(234, "34-inch paper roll", 8636);
        addPaperSizeInfo(235, "22-inch paper roll", 5588);
        addPaperSizeInfo(236, "17-inch paper roll", 4318);
        addPaperSizeInfo(237, "11-inch paper roll", 2794);
        addPaperSizeInfo(238, "8H-inch paper roll", 2159);
        addPaperSizeInfo(239, "620mm paper roll", 6200);
        addPaperSizeInfo(240, "Envelope: Youkei 0 (Youchou3) 120\u00c3\u2014235 JIS", 1200, 2350);
        addPaperSizeInfo(242, "Envelope: Youkei 4 105x235 JIS", 1050, 2350);
        addPaperSizeInfo(243, "Envelope: Choukei 3 120\u00c3\u2014235 JIS", 1200, 2350);
        addPaperSizeInfo(244, "Envelope: Choukei 4 90\u00c3\u2014205 JIS", 900, 2050);
        addPaperSizeInfo(247, "Envelope: Kakukei 2 240\u00c3\u2014332 JIS", 2400, 3320);
        addPaperSizeInfo(249, "226*310", 2260, 3100);
        addPaperSizeInfo(250, "310*432", 3100, 4320);
        addPaperSizeInfo(251, "PostCard:Standard", 1067, 1397);
        addPaperSizeInfo(252, "PostCard:Oversized", 1389, 2159);

    }

    /**
     * Fetches paper size information for a specified size ID.
     *
     * @param paperSizeId the paper size ID to fetch information for.
     * @return RicohPaperSizeInfo, or null if the ID is unknown.
     */
    public static RicohPaperSizeInfo findPapersize(final int paperSizeId) {
        // Starts as null so that every path that finds nothing returns null.
        RicohPaperSizeInfo toReturn = null;
        // Negative IDs skip the map and return null at once. Non-negative IDs missing from the
        // table, such as 30 or 127, also give null, because Map.get returns null for an absent
        // key.
        if (paperSizeId >= 0) {
            // Integer equality works by value, so a freshly boxed key finds the entry stored under
            // a different Integer object with the same number.
            toReturn = (RicohPaperSizeInfo) ricohPaperSizes.get(new Integer(paperSizeId));
        }
        return toReturn;
    }

    /**
     * Adds paper size definition for a paper roll size.
     *
     * @param paperSizeId the page size ID.
     * @param ricohName   the Ricoh internal size name.
     * @param paperHeight the page height in 0.1mm.
     */
    private static void addPaperSizeInfo(
            final int paperSizeId,
            final String ricohName,
            final int paperHeight
    ) {
        // A put with an ID already in the map replaces the earlier entry, so the later line in the
        // static table decides what that ID returns.
        ricohPaperSizes.put(new Integer(paperSizeId),
                new RicohPaperSizeInfo(paperSizeId, ricohName, 0, paperHeight, true));
    }

    /**
     * Adds a paper size definition for a paper size.
     *
     * @param paperSizeId the page size ID.
     * @param ricohName   the Ricoh internal size name.
     * @param paperWidth  the page width in 0.1mm.
     * @param paperHeight the page height in 0.1mm.
     */
    private static void addPaperSizeInfo(
            final int paperSizeId,
            final String ricohName,
            final int paperWidth,
            final int paperHeight
    ) {
        // Sheet entries keep both dimensions in the order given, first as width and second as
        // height, with isPaperRoll false; orientation therefore depends only on the table line.
        ricohPaperSizes.put(new Integer(paperSizeId),
                new RicohPaperSizeInfo(paperSizeId, ricohName, paperWidth, paperHeight, false));
    }

    /**
     * Creates a new instance.
     *
     * @param paperSizeId the page size ID.
     * @param ricohName   the Ricoh internal size name.
     * @param paperWidth  the page width in 0.1mm.
     * @param paperHeight the page height in 0.1mm.
     * @param isPaperRoll a flag indicating if this is a paper roll definition.
     */
    private RicohPaperSizeInfo(
            final int paperSizeId,
            final String ricohName,
            final int paperWidth,
            final int paperHeight,
            final boolean isPaperRoll
    ) {
        // Values are stored unchanged with no range or sign check, so correct 0.1mm dimensions
        // depend entirely on the static table.
        this.paperSizeId = paperSizeId;
        this.name = ricohName;
        this.paperWidth = paperWidth;
        this.paperHeight = paperHeight;
        this.isPaperRoll = isPaperRoll;
    }

    public int getPaperSizeId() {
        return paperSizeId;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    /**
     * For roll entries this is the roll dimension and the only nonzero size the record carries.
     */
    public int getPaperHeight() {
        return paperHeight;
    }

    public String getName() {
        return name;
    }

    /**
     * True only for entries added through the three-argument overload, which are exactly the
     * records whose width is 0.
     */
    public boolean isPaperRoll() {
        return isPaperRoll;
    }

    /**
     * deviceConfig must not be null, because getAllSizes is called on it straight away; the record
     * itself is only read, never changed.
     */
    public PricingPaperSize getPricingPaperSize(AbstractDeviceConfiguration deviceConfig) {
        PricingPaperSize toReturn = null;
        // Each element is cast to PricingPaperSize below, so an element of any other type makes
        // the call throw ClassCastException.
        List allSizes = deviceConfig.getAllSizes();
        LogManager.getLogger().debug("Searching for matching paper size with width " + paperWidth +
                " and height " + paperHeight);
        // Entries are tested in list order and the loop stops at the first hit, so when ranges
        // overlap the entry listed earlier wins. An empty list leaves toReturn null.
        for (int i = 0; i < allSizes.size(); i++) {
            PricingPaperSize currentPaperSize = (PricingPaperSize)allSizes.get(i);
            // All four bounds are inclusive. For Letter, 2794 by 2159, a range with width 2700 to
            // 2800 and height 2100 to 2200 matches, while the swapped entry 166, 2159 by 2794,
            // needs a range of its own. A roll entry has width 0, so it matches only a range whose
            // width bounds include 0.
            if (paperWidth >= currentPaperSize.getFromWidth() &&
                    paperWidth <= currentPaperSize.getToWidth() &&
                    paperHeight >= currentPaperSize.getFromHeight() &&
                    paperHeight <= currentPaperSize.getToHeight()) {
                // The matching PricingPaperSize object from the configuration's list is returned
                // as it is.
                toReturn = currentPaperSize;
                break;
            }
        }
        // The outcome is only logged here; the method never throws for a missing match and simply
        // hands null back to the caller.
        if (toReturn != null) {
            LogManager.getLogger().debug("Paper size match found: " + toReturn.getSizeName());
        } else {
            LogManager.getLogger().debug("No matching paper size found");
        }
        return toReturn;
    }
}
