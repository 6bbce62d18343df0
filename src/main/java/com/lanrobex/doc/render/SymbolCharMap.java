/*
 * Translates single-byte codes from symbol-charset text into Unicode strings through one static
 * table built when the class loads. ScaledTextRenderer calls lookup once per byte of a
 * symbol-charset record. After the static block, nothing in the class changes the table, so lookup
 * only reads it. Codes with no entry return null; these include 0 to 31, 127 to 159, 240 and
 * anything above 254.
 */
package com.lanrobex.doc.render;

import java.util.HashMap;

public final class SymbolCharMap {
	/**
	 * Raw map from Integer keys to String values. Both put and get autobox the int argument, so an
	 * int passed to lookup matches the Integer stored here. The table holds 189 distinct codes,
	 * below the initial capacity of 200.
	 */
	private static HashMap charMap = new HashMap(200);

	static {
		// Code 32 is put twice. HashMap.put replaces the earlier value, so lookup(32) returns the
		// second string.
		charMap.put(32, " ");
		charMap.put(32, "\u00a0");
		charMap.put(33, "!");
		charMap.put(34, "\u2200");
		charMap.put(35, "#");
		charMap.put(36, "\u2203");
		charMap.put(37, "%");
		charMap.put(38, "&");
		charMap.put(39, "\u220b");
		charMap.put(40, "(");
		charMap.put(41, ")");
		charMap.put(42, "\u2217");
		charMap.put(43, "+");
		charMap.put(44, ",");
		charMap.put(45, "\u2212");
		charMap.put(46, ".");
		charMap.put(47, "/");
		charMap.put(48, "0");
		charMap.put(49, "1");
		charMap.put(50, "2");
		charMap.put(51, "3");
		charMap.put(52, "4");
		charMap.put(53, "5");
		charMap.put(54, "6");
		charMap.put(55, "7");
		charMap.put(56, "8");
		charMap.put(57, "9");
		charMap.put(58, ":");
		charMap.put(59, ";");
		charMap.put(60, "<");
		charMap.put(61, "=");
		charMap.put(62, ">");
		charMap.put(63, "?");

		charMap.put(64, "\u2245");

		charMap.put(65, "\u0391");
		charMap.put(66, "\u0392");
		charMap.put(67, "\u03a7");
		charMap.put(68, "\u0394");
		// Code 68 is also put twice, and the second value is the one lookup returns.
		charMap.put(68, "\u2206");
		charMap.put(69, "\u0395");
		charMap.put(70, "\u03a6");
		charMap.put(71, "\u0393");
		charMap.put(72, "\u0397");
		charMap.put(73, "\u0399");
		charMap.put(74, "\u03d1");
		charMap.put(75, "\u039a");
		charMap.put(76, "\u039b");
		charMap.put(77, "\u039c");
		charMap.put(78, "\u039d");
		charMap.put(79, "\u039f");
		charMap.put(80, "\u03a0");
		charMap.put(81, "\u0398");
		charMap.put(82, "\u03a1");
		charMap.put(83, "\u03a3");
		charMap.put(84, "\u03a4");
		charMap.put(85, "\u03a5");
		charMap.put(86, "\u03c2");
		charMap.put(87, "\u03a9");
		// The second put for 87 replaces the first, so only the later string is stored.
		charMap.put(87, "\u2126");
		charMap.put(88, "\u039e");
		charMap.put(89, "\u03a8");
		charMap.put(90, "\u0396");
		charMap.put(91, "[");

		charMap.put(92, "\u2234");

		charMap.put(93, "]");
		charMap.put(94, "\u22a5");
		charMap.put(95, "_");

		charMap.put(96, "\uf8e5");

		charMap.put(97, "\u03b1");
		charMap.put(98, "\u03b2");
		charMap.put(99, "\u03c7");
		charMap.put(100, "\u03b4");
		charMap.put(101, "\u03b5");
		charMap.put(102, "\u03c6");
		charMap.put(103, "\u03b3");
		charMap.put(104, "\u03b7");
		charMap.put(105, "\u03b9");
		charMap.put(106, "\u03d5");
		charMap.put(107, "\u03ba");
		charMap.put(108, "\u03bb");
		charMap.put(109, "\u00b5");
		// For 109, too, the later put is the value kept.
		charMap.put(109, "\u03bc");
		charMap.put(110, "\u03bd");
		charMap.put(111, "\u03bf");
		charMap.put(112, "\u03c0");
		charMap.put(113, "\u03b8");
		charMap.put(114, "\u03c1");
		charMap.put(115, "\u03c3");
		charMap.put(116, "\u03c4");
		charMap.put(117, "\u03c5");
		charMap.put(118, "\u03d6");
		charMap.put(119, "\u03c9");
		charMap.put(120, "\u03be");
		charMap.put(121, "\u03c8");
		charMap.put(122, "\u03b6");
		charMap.put(123, "{");
		charMap.put(124, "|");
		charMap.put(125, "}");
		charMap.put(126, "\u223c");

		// Codes 127 through 159 get no entry, and the table resumes at 160.
		charMap.put(160, "\u20ac");

		charMap.put(161, "\u03d2");
		charMap.put(162, "\u2032");
		charMap.put(163, "\u2264");
		charMap.put(164, "\u2044");
		// The second put for 164 replaces the first.
		charMap.put(164, "\u2215");
		charMap.put(165, "\u221e");
		charMap.put(166, "\u0192");
		charMap.put(167, "\u2663");
		charMap.put(168, "\u2666");
		charMap.put(169, "\u2665");
		charMap.put(170, "\u2660");
		charMap.put(171, "\u2194");
		charMap.put(172, "\u2190");
		charMap.put(173, "\u2191");
		charMap.put(174, "\u2192");
		charMap.put(175, "\u2193");
		charMap.put(176, "\u00b0");
		charMap.put(177, "\u00b1");
		charMap.put(178, "\u2033");
		charMap.put(179, "\u2265");
		charMap.put(180, "\u00d7");
		charMap.put(181, "\u221d");
		charMap.put(182, "\u2202");
		charMap.put(183, "\u2022");
		charMap.put(184, "\u00f7");
		charMap.put(185, "\u2260");
		charMap.put(186, "\u2261");
		charMap.put(187, "\u2248");
		charMap.put(188, "\u2026");

		charMap.put(189, "\uf8e6");

		charMap.put(190, "\uf8e7");

		charMap.put(191, "\u21b5");
		charMap.put(192, "\u2135");
		charMap.put(193, "\u2111");
		charMap.put(194, "\u211c");
		charMap.put(195, "\u2118");
		charMap.put(196, "\u2297");
		charMap.put(197, "\u2295");
		charMap.put(198, "\u2205");
		charMap.put(199, "\u2229");
		charMap.put(200, "\u222a");
		charMap.put(201, "\u2283");
		charMap.put(202, "\u2287");
		charMap.put(203, "\u2284");
		charMap.put(204, "\u2282");
		charMap.put(205, "\u2286");
		charMap.put(206, "\u2208");
		charMap.put(207, "\u2209");
		charMap.put(208, "\u2220");
		charMap.put(209, "\u2207");

		charMap.put(210, "\uf6da");

		charMap.put(211, "\uf6d9");

		charMap.put(212, "\uf6db");

		charMap.put(213, "\u220f");
		charMap.put(214, "\u221a");
		charMap.put(215, "\u22c5");
		charMap.put(216, "\u00ac");
		charMap.put(217, "\u2227");
		charMap.put(218, "\u2228");
		charMap.put(219, "\u21d4");
		charMap.put(220, "\u21d0");
		charMap.put(221, "\u21d1");
		charMap.put(222, "\u21d2");
		charMap.put(223, "\u21d3");
		charMap.put(224, "\u25ca");
		charMap.put(225, "\u2329");

		charMap.put(226, "\uf8e8");

		charMap.put(227, "\uf8e9");

		charMap.put(228, "\uf8ea");

		charMap.put(229, "\u2211");

		charMap.put(230, "\uf8eb");

		charMap.put(231, "\uf8ec");

		charMap.put(232, "\uf8ed");

		charMap.put(233, "\uf8ee");

		charMap.put(234, "\uf8ef");

		charMap.put(235, "\uf8f0");

		charMap.put(236, "\uf8f1");

		charMap.put(237, "\uf8f2");

		charMap.put(238, "\uf8f3");

		charMap.put(239, "\uf8f4");

		// Code 240 is never put, so lookup(240) returns null.
		charMap.put(241, "\u232a");
		charMap.put(242, "\u222b");
		charMap.put(243, "\u2320");

		charMap.put(244, "\uf8f5");

		charMap.put(245, "\u2321");

		charMap.put(246, "\uf8f6");

		charMap.put(247, "\uf8f7");

		charMap.put(248, "\uf8f8");

		charMap.put(249, "\uf8f9");

		charMap.put(250, "\uf8fa");

		charMap.put(251, "\uf8fb");

		charMap.put(252, "\uf8fc");

		charMap.put(253, "\uf8fd");

		charMap.put(254, "\uf8fe");
	}

	/**
	 * Returns the stored string, or null for any code not in the table. There is no range check,
	 * so negative or large codes simply find no entry.
	 */
	public static String lookup(int inputCode) {
		return (String) charMap.get(inputCode);
	}
}
