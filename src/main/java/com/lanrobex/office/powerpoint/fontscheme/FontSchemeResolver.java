/*
 * Looks up theme font names by locale and script type, and hands out paragraph styles and font
 * entries by index. The static table turns a language_COUNTRY key into a four-letter script tag.
 * resolveFontName builds that key from a Locale and first tries the script tag in the given font
 * map; if that fails, it uses the map's "latin", "ea" or "cs" entry, chosen by the ScriptType.
 * getMajorFontRecord and getMinorFontRecord run this lookup against the major or the minor map and
 * wrap the name in a new ShapeProperties under property id 1701. The getters need their maps and
 * lists set first, because a null one makes its getter throw NullPointerException.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.common.ThemeProvider;
import com.lanrobex.office.powerpoint.common.text.ScriptType;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.TextProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A font scheme consists of major/minor font mappings for latin/cs/ea languages.
 * 
 * A font is looked up first by the script of the requested locale and then by
 * the script type (latin, ea or cs).
 */
public final class FontSchemeResolver extends BaseContainer implements ThemeProvider {

	/**
	 * Maps from a language_COUNTRY tag to its script tag.
	 */
	private static final Map districtsByLang;

	static {
		// Raw HashMap whose keys are a lower-case language code, an underscore and an upper-case
		// country code, exactly as resolveFontName builds them. Each value is a script tag that
		// resolveFontName then uses as a key into the font map. When a key is put more than once,
		// the HashMap keeps one entry holding the value from the last put.
		districtsByLang = new HashMap();
		districtsByLang.put("aa_ET", "Latn");
		districtsByLang.put("ab_GE", "Cyrl");
		districtsByLang.put("ady_RU", "Cyrl");
		districtsByLang.put("af_ZA", "Latn");
		districtsByLang.put("ak_GH", "Latn");
		districtsByLang.put("am_ET", "Ethi");
		districtsByLang.put("ar_EG", "Arab");
		districtsByLang.put("as_IN", "Beng");
		districtsByLang.put("ast_ES", "Latn");
		districtsByLang.put("av_RU", "Cyrl");
		districtsByLang.put("ay_BO", "Latn");
		// The country part can change the script: az_AZ gives "Latn" but az_IR gives "Arab". So
		// Locale("az","IR") picks the font map's "Arab" entry when the map has one.
		districtsByLang.put("az_AZ", "Latn");
		districtsByLang.put("az_IR", "Arab");
		districtsByLang.put("az_IR", "Arab");
		districtsByLang.put("ba_RU", "Cyrl");
		districtsByLang.put("be_BY", "Cyrl");
		districtsByLang.put("bg_BG", "Cyrl");
		districtsByLang.put("bi_VU", "Latn");
		districtsByLang.put("bn_BD", "Beng");
		districtsByLang.put("bo_CN", "Tibt");
		districtsByLang.put("bs_BA", "Latn");
		districtsByLang.put("ca_ES", "Latn");
		districtsByLang.put("ce_RU", "Cyrl");
		districtsByLang.put("ceb_PH", "Latn");
		districtsByLang.put("ch_GU", "Latn");
		districtsByLang.put("chk_FM", "Latn");
		districtsByLang.put("crk_CA", "Cans");
		districtsByLang.put("cs_CZ", "Latn");
		districtsByLang.put("cwd_CA", "Cans");
		districtsByLang.put("cy_GB", "Latn");
		districtsByLang.put("da_DK", "Latn");
		districtsByLang.put("de_DE", "Latn");
		districtsByLang.put("dv_MV", "Thaa");
		districtsByLang.put("dz_BT", "Tibt");
		districtsByLang.put("ee_GH", "Latn");
		districtsByLang.put("efi_NG", "Latn");
		districtsByLang.put("el_GR", "Grek");
		// A locale with no key here, such as en_GB, skips straight to the ScriptType fallback. A
		// listed "Latn" key like en_US ends there too, but only when the font map has no "Latn"
		// entry.
		districtsByLang.put("en_US", "Latn");
		districtsByLang.put("es_ES", "Latn");
		districtsByLang.put("et_EE", "Latn");
		districtsByLang.put("eu_ES", "Latn");
		districtsByLang.put("fa_IR", "Arab");
		districtsByLang.put("fi_FI", "Latn");
		districtsByLang.put("fil_PH", "Latn");
		districtsByLang.put("fj_FJ", "Latn");
		districtsByLang.put("fo_FO", "Latn");
		districtsByLang.put("fr_FR", "Latn");
		districtsByLang.put("fur_IT", "Latn");
		districtsByLang.put("fy_NL", "Latn");
		districtsByLang.put("ga_IE", "Latn");
		districtsByLang.put("gaa_GH", "Latn");
		districtsByLang.put("gag_MD", "Latn");
		districtsByLang.put("gd_GB", "Latn");
		districtsByLang.put("gil_KI", "Latn");
		districtsByLang.put("gl_ES", "Latn");
		districtsByLang.put("gn_PY", "Latn");
		districtsByLang.put("gsw_CH", "Latn");
		districtsByLang.put("gu_IN", "Gujr");
		districtsByLang.put("ha_NG", "Latn");
		districtsByLang.put("ha_SD", "Arab");
		districtsByLang.put("ha_SD", "Arab");
		districtsByLang.put("haw_US", "Latn");
		districtsByLang.put("he_IL", "Hebr");
		districtsByLang.put("hi_IN", "Deva");
		districtsByLang.put("hil_PH", "Latn");
		districtsByLang.put("ho_PG", "Latn");
		districtsByLang.put("hr_HR", "Latn");
		districtsByLang.put("ht_HT", "Latn");
		districtsByLang.put("hu_HU", "Latn");
		districtsByLang.put("hy_AM", "Armn");
		districtsByLang.put("id_ID", "Latn");
		districtsByLang.put("ig_NG", "Latn");
		districtsByLang.put("ii_CN", "Yiii");
		districtsByLang.put("ilo_PH", "Latn");
		districtsByLang.put("inh_RU", "Cyrl");
		districtsByLang.put("is_IS", "Latn");
		districtsByLang.put("it_IT", "Latn");
		districtsByLang.put("iu_CA", "Cans");
		// Tags such as "Jpan" and "Kore" are tried before any fallback. If the map has a "Jpan"
		// entry, ja_JP returns it even when scriptType is LATIN or COMPLEX_SCRIPT.
		districtsByLang.put("ja_JP", "Jpan");
		districtsByLang.put("jv_ID", "Latn");
		districtsByLang.put("ka_GE", "Geor");
		districtsByLang.put("kaj_NG", "Latn");
		districtsByLang.put("kam_KE", "Latn");
		districtsByLang.put("kbd_RU", "Cyrl");
		districtsByLang.put("kha_IN", "Latn");
		districtsByLang.put("kk_KZ", "Cyrl");
		districtsByLang.put("kl_GL", "Latn");
		districtsByLang.put("km_KH", "Khmr");
		districtsByLang.put("kn_IN", "Knda");
		districtsByLang.put("ko_KR", "Kore");
		districtsByLang.put("koi_RU", "Cyrl");
		districtsByLang.put("kok_IN", "Deva");
		districtsByLang.put("kos_FM", "Latn");
		districtsByLang.put("kpe_LR", "Latn");
		districtsByLang.put("kpv_RU", "Cyrl");
		districtsByLang.put("krc_RU", "Cyrl");
		districtsByLang.put("ks_IN", "Arab");
		districtsByLang.put("ku_IQ", "Arab");
		districtsByLang.put("ku_TR", "Latn");
		districtsByLang.put("ku_TR", "Latn");
		districtsByLang.put("kum_RU", "Cyrl");
		districtsByLang.put("ky_KG", "Cyrl");
		districtsByLang.put("la_VA", "Latn");
		districtsByLang.put("lah_PK", "Arab");
		districtsByLang.put("lb_LU", "Latn");
		districtsByLang.put("lbe_RU", "Cyrl");
		districtsByLang.put("lez_RU", "Cyrl");
		districtsByLang.put("ln_CD", "Latn");
		districtsByLang.put("lo_LA", "Laoo");
		districtsByLang.put("lt_LT", "Latn");
		districtsByLang.put("lv_LV", "Latn");
		districtsByLang.put("mai_IN", "Deva");
		districtsByLang.put("mdf_RU", "Cyrl");
		districtsByLang.put("mdh_PH", "Latn");
		districtsByLang.put("mg_MG", "Latn");
		districtsByLang.put("mh_MH", "Latn");
		districtsByLang.put("mi_NZ", "Latn");
		districtsByLang.put("mk_MK", "Cyrl");
		districtsByLang.put("ml_IN", "Mlym");
		// mn_MN gives "Cyrl" while mn_CN gives "Mong". A Mongolian locale with no country builds
		// "mn_", which matches neither and goes straight to the ScriptType fallback.
		districtsByLang.put("mn_MN", "Cyrl");
		districtsByLang.put("mn_CN", "Mong");
		districtsByLang.put("mn_CN", "Mong");
		districtsByLang.put("mr_IN", "Deva");
		districtsByLang.put("ms_MY", "Latn");
		districtsByLang.put("mt_MT", "Latn");
		districtsByLang.put("my_MM", "Mymr");
		districtsByLang.put("myv_RU", "Cyrl");
		districtsByLang.put("na_NR", "Latn");
		districtsByLang.put("nb_NO", "Latn");
		districtsByLang.put("ne_NP", "Deva");
		districtsByLang.put("niu_NU", "Latn");
		districtsByLang.put("nl_NL", "Latn");
		districtsByLang.put("nn_NO", "Latn");
		districtsByLang.put("nr_ZA", "Latn");
		districtsByLang.put("nso_ZA", "Latn");
		districtsByLang.put("ny_MW", "Latn");
		districtsByLang.put("oc_FR", "Latn");
		districtsByLang.put("om_ET", "Latn");
		districtsByLang.put("or_IN", "Orya");
		districtsByLang.put("os_GE", "Cyrl");
		districtsByLang.put("pa_IN", "Guru");
		districtsByLang.put("pa_PK", "Arab");
		districtsByLang.put("pa_PK", "Arab");
		districtsByLang.put("pag_PH", "Latn");
		districtsByLang.put("pap_AN", "Latn");
		districtsByLang.put("pau_PW", "Latn");
		districtsByLang.put("pl_PL", "Latn");
		districtsByLang.put("pon_FM", "Latn");
		districtsByLang.put("ps_AF", "Arab");
		districtsByLang.put("pt_BR", "Latn");
		districtsByLang.put("qu_PE", "Latn");
		districtsByLang.put("rm_CH", "Latn");
		districtsByLang.put("rn_BI", "Latn");
		districtsByLang.put("ro_RO", "Latn");
		districtsByLang.put("ru_RU", "Cyrl");
		districtsByLang.put("rw_RW", "Latn");
		districtsByLang.put("sa_IN", "Deva");
		districtsByLang.put("sah_RU", "Cyrl");
		districtsByLang.put("sat_IN", "Latn");
		districtsByLang.put("sd_IN", "Arab");
		districtsByLang.put("se_NO", "Latn");
		districtsByLang.put("sg_CF", "Latn");
		districtsByLang.put("si_LK", "Sinh");
		districtsByLang.put("sid_ET", "Latn");
		districtsByLang.put("sk_SK", "Latn");
		districtsByLang.put("sl_SI", "Latn");
		districtsByLang.put("sm_WS", "Latn");
		districtsByLang.put("so_SO", "Latn");
		districtsByLang.put("sq_AL", "Latn");
		// sr_RS maps to "Cyrl" and sr_ME to "Latn", so two Serbian locales can get different fonts
		// from the same map.
		districtsByLang.put("sr_RS", "Cyrl");
		districtsByLang.put("sr_ME", "Latn");
		districtsByLang.put("ss_ZA", "Latn");
		districtsByLang.put("st_ZA", "Latn");
		districtsByLang.put("su_ID", "Latn");
		districtsByLang.put("sv_SE", "Latn");
		districtsByLang.put("sw_TZ", "Latn");
		districtsByLang.put("swb_KM", "Arab");
		districtsByLang.put("ta_IN", "Taml");
		districtsByLang.put("te_IN", "Telu");
		districtsByLang.put("tet_TL", "Latn");
		districtsByLang.put("tg_TJ", "Cyrl");
		districtsByLang.put("th_TH", "Thai");
		districtsByLang.put("ti_ET", "Ethi");
		districtsByLang.put("tig_ER", "Ethi");
		districtsByLang.put("tk_TM", "Latn");
		districtsByLang.put("tkl_TK", "Latn");
		districtsByLang.put("tl_PH", "Latn");
		districtsByLang.put("tn_ZA", "Latn");
		districtsByLang.put("to_TO", "Latn");
		districtsByLang.put("tpi_PG", "Latn");
		districtsByLang.put("tr_TR", "Latn");
		districtsByLang.put("trv_TW", "Latn");
		districtsByLang.put("ts_ZA", "Latn");
		districtsByLang.put("tsg_PH", "Latn");
		districtsByLang.put("tt_RU", "Cyrl");
		districtsByLang.put("tts_TH", "Thai");
		districtsByLang.put("tvl_TV", "Latn");
		districtsByLang.put("tw_GH", "Latn");
		districtsByLang.put("ty_PF", "Latn");
		districtsByLang.put("tyv_RU", "Cyrl");
		districtsByLang.put("udm_RU", "Cyrl");
		districtsByLang.put("ug_CN", "Arab");
		districtsByLang.put("uk_UA", "Cyrl");
		districtsByLang.put("uli_FM", "Latn");

		// The keys in this run, such as en_US, sq_AL and az_AZ, were already put above with the
		// same script. Putting them again leaves the table's content unchanged.
		districtsByLang.put("en_US", "Latn");
		districtsByLang.put("ca_AD", "Latn");
		districtsByLang.put("ar_AE", "Arab");
		districtsByLang.put("fa_AF", "Arab");
		districtsByLang.put("sq_AL", "Latn");
		districtsByLang.put("hy_AM", "Armn");
		districtsByLang.put("pap_AN", "Latn");
		districtsByLang.put("pt_AO", "Latn");
		districtsByLang.put("es_AR", "Latn");
		districtsByLang.put("sm_AS", "Latn");
		districtsByLang.put("de_AT", "Latn");
		districtsByLang.put("nl_AW", "Latn");
		districtsByLang.put("sv_AX", "Latn");
		districtsByLang.put("az_AZ", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_EG", "Arab");
		districtsByLang.put("ug_CN", "Arab");
		districtsByLang.put("ar_DJ", "Arab");
		districtsByLang.put("ar_ER", "Arab");
		districtsByLang.put("ar_IL", "Arab");
		districtsByLang.put("ur_IN", "Arab");
		districtsByLang.put("ur_PK", "Arab");

		// Armenian (Armn)
		districtsByLang.put("hy_AM", "Armn");

		// Latin (Latn) (continued)
		districtsByLang.put("bs_BA", "Latn");

		// Bengali (Beng)
		districtsByLang.put("bn_BD", "Beng");

		// Latin (Latn) (continued)
		districtsByLang.put("nl_BE", "Latn");
		districtsByLang.put("fr_BF", "Latn");

		// Cyrillic (Cyrl)
		districtsByLang.put("bg_BG", "Cyrl");

		// Arabic (Arab)
		districtsByLang.put("ar_BH", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("rn_BI", "Latn");
		districtsByLang.put("fr_BJ", "Latn");
		districtsByLang.put("fr_BL", "Latn");
		districtsByLang.put("ms_BN", "Latn");
		districtsByLang.put("es_BO", "Latn");
		districtsByLang.put("pt_BR", "Latn");

		// Tibetan (Tibt)
		districtsByLang.put("dz_BT", "Tibt");

		// Cyrillic (Cyrl)
		districtsByLang.put("be_BY", "Cyrl");

		// Bengali (Beng)
		districtsByLang.put("bn_BD", "Beng");

		// Latin (Latn) (continued)
		districtsByLang.put("sw_CD", "Latn");
		districtsByLang.put("fr_CF", "Latn");
		districtsByLang.put("fr_CG", "Latn");
		districtsByLang.put("de_CH", "Latn");
		districtsByLang.put("fr_CI", "Latn");
		districtsByLang.put("es_CL", "Latn");
		districtsByLang.put("fr_CM", "Latn");

		// Simplified Han (Hans)
		districtsByLang.put("zh_CN", "Hans");

		// Latin (Latn) (continued)
		districtsByLang.put("es_CO", "Latn");
		districtsByLang.put("es_CR", "Latn");
		districtsByLang.put("es_CU", "Latn");
		districtsByLang.put("pt_CV", "Latn");

		// Greek (Grek)
		districtsByLang.put("el_CY", "Grek");

		// Latin (Latn) (continued)
		districtsByLang.put("cs_CZ", "Latn");

		// Canadian Aboriginal (Cans)
		districtsByLang.put("crk_CA", "Cans");

		// Cyrillic (Cyrl)
		districtsByLang.put("ru_RU", "Cyrl");
		// sr_BA maps to "Cyrl" while bs_BA maps to "Latn", so within one country the language code
		// alone can decide the script.
		districtsByLang.put("sr_BA", "Cyrl");
		districtsByLang.put("ab_GE", "Cyrl");

		// Latin (Latn) (continued)
		districtsByLang.put("de_DE", "Latn");
		districtsByLang.put("aa_DJ", "Latn");
		districtsByLang.put("da_DK", "Latn");
		districtsByLang.put("es_DO", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_DZ", "Arab");

		// Devanagari (Deva)
		districtsByLang.put("hi_IN", "Deva");

		// Latin (Latn) (continued)
		districtsByLang.put("es_EC", "Latn");
		districtsByLang.put("et_EE", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_EG", "Arab");
		districtsByLang.put("ar_EH", "Arab");

		// Ethiopic (Ethi)
		districtsByLang.put("ti_ER", "Ethi");

		// Latin (Latn) (continued)
		districtsByLang.put("es_ES", "Latn");

		// Ethiopic (Ethi)
		districtsByLang.put("am_ET", "Ethi");

		// Latin (Latn) (continued)
		districtsByLang.put("fi_FI", "Latn");
		districtsByLang.put("fj_FJ", "Latn");
		districtsByLang.put("chk_FM", "Latn");
		districtsByLang.put("fo_FO", "Latn");
		districtsByLang.put("fr_FR", "Latn");
		districtsByLang.put("fr_GA", "Latn");

		// Georgian (Geor)
		districtsByLang.put("ka_GE", "Geor");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_GF", "Latn");
		districtsByLang.put("ak_GH", "Latn");
		districtsByLang.put("kl_GL", "Latn");
		districtsByLang.put("fr_GN", "Latn");
		districtsByLang.put("fr_GP", "Latn");
		districtsByLang.put("fr_GQ", "Latn");

		// Greek (Grek)
		districtsByLang.put("el_GR", "Grek");

		// Latin (Latn) (continued)
		districtsByLang.put("es_GT", "Latn");
		districtsByLang.put("pt_GW", "Latn");

		// Georgian (Geor)
		districtsByLang.put("ka_GE", "Geor");

		// Greek (Grek)
		districtsByLang.put("el_GR", "Grek");

		// Gujarati (Gujr)
		districtsByLang.put("gu_IN", "Gujr");

		// Gurmukhi (Guru)
		districtsByLang.put("pa_IN", "Guru");

		// Traditional Han (Hant)
		districtsByLang.put("zh_HK", "Hant");

		// Latin (Latn) (continued)
		districtsByLang.put("es_HN", "Latn");
		districtsByLang.put("hr_HR", "Latn");
		districtsByLang.put("ht_HT", "Latn");
		districtsByLang.put("hu_HU", "Latn");

		// Simplified Han (Hans)
		districtsByLang.put("zh_CN", "Hans");
		districtsByLang.put("zh_CN", "Hans");

		// Traditional Han (Hant)
		districtsByLang.put("zh_TW", "Hant");

		// Hebrew (Hebr)
		districtsByLang.put("he_IL", "Hebr");

		// Latin (Latn) (continued)
		districtsByLang.put("id_ID", "Latn");

		// Hebrew (Hebr)
		districtsByLang.put("he_IL", "Hebr");

		// Devanagari (Deva)
		districtsByLang.put("hi_IN", "Deva");

		// Arabic (Arab)
		districtsByLang.put("ar_IQ", "Arab");
		districtsByLang.put("fa_IR", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("is_IS", "Latn");
		districtsByLang.put("it_IT", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_JO", "Arab");

		// Japanese (Jpan)
		districtsByLang.put("ja_JP", "Jpan");
		districtsByLang.put("ja_JP", "Jpan");

		// Cyrillic (Cyrl)
		districtsByLang.put("ky_KG", "Cyrl");

		// Khmer (Khmr)
		districtsByLang.put("km_KH", "Khmr");

		// Arabic (Arab)
		districtsByLang.put("ar_KM", "Arab");

		// Korean (Kore)
		districtsByLang.put("ko_KP", "Kore");
		// ko_KP and ko_KR both map to "Kore", so either Korean locale reads the same font-map key.
		districtsByLang.put("ko_KR", "Kore");

		// Arabic (Arab) (continued)
		districtsByLang.put("ar_KW", "Arab");

		// Cyrillic (Cyrl)
		districtsByLang.put("ru_KZ", "Cyrl");

		// Khmer (Khmr)
		districtsByLang.put("km_KH", "Khmr");

		// Kannada (Knda)
		districtsByLang.put("kn_IN", "Knda");

		// Korean (Kore)
		districtsByLang.put("ko_KR", "Kore");

		// Lao (Laoo)
		districtsByLang.put("lo_LA", "Laoo");

		// Arabic (Arab)
		districtsByLang.put("ar_LB", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("de_LI", "Latn");

		// Sinhala (Sinh)
		districtsByLang.put("si_LK", "Sinh");

		// Latin (Latn) (continued)
		districtsByLang.put("st_LS", "Latn");
		districtsByLang.put("lt_LT", "Latn");
		districtsByLang.put("fr_LU", "Latn");
		districtsByLang.put("lv_LV", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_LY", "Arab");

		// Lao (Laoo)
		districtsByLang.put("lo_LA", "Laoo");

		// Latin (Latn) (continued)
		districtsByLang.put("za_CN", "Latn");
		// These keys pair a language with a country whose main language maps elsewhere. For
		// example, fr_DZ is "Latn" while ar_DZ is "Arab", and fr_MA is "Latn" while ar_MA is
		// "Arab".
		districtsByLang.put("tr_CY", "Latn");
		districtsByLang.put("fr_DZ", "Latn");
		districtsByLang.put("aa_ER", "Latn");
		districtsByLang.put("fr_KM", "Latn");
		districtsByLang.put("fr_MA", "Latn");
		districtsByLang.put("sq_MK", "Latn");
		districtsByLang.put("fr_SY", "Latn");
		districtsByLang.put("fr_TN", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_MA", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_MC", "Latn");
		districtsByLang.put("ro_MD", "Latn");
		districtsByLang.put("sr_ME", "Latn");
		districtsByLang.put("fr_MF", "Latn");
		districtsByLang.put("mg_MG", "Latn");
		districtsByLang.put("mh_MH", "Latn");

		// Cyrillic (Cyrl)
		districtsByLang.put("mk_MK", "Cyrl");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_ML", "Latn");

		// Myanmar (Mymr)
		districtsByLang.put("my_MM", "Mymr");

		// Cyrillic (Cyrl)
		districtsByLang.put("mn_MN", "Cyrl");

		// Traditional Han (Hant)
		districtsByLang.put("zh_MO", "Hant");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_MQ", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_MR", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("mt_MT", "Latn");

		// Thaana (Thaa)
		districtsByLang.put("dv_MV", "Thaa");

		// Latin (Latn) (continued)
		districtsByLang.put("ny_MW", "Latn");
		districtsByLang.put("es_MX", "Latn");
		districtsByLang.put("ms_MY", "Latn");
		districtsByLang.put("pt_MZ", "Latn");

		// Malayalam (Mlym)
		districtsByLang.put("ml_IN", "Mlym");

		// Mongolian (Mong)
		districtsByLang.put("mn_CN", "Mong");

		// Myanmar (Mymr)
		districtsByLang.put("my_MM", "Mymr");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_NC", "Latn");
		districtsByLang.put("ha_NE", "Latn");
		districtsByLang.put("es_NI", "Latn");
		districtsByLang.put("nl_NL", "Latn");
		districtsByLang.put("nb_NO", "Latn");

		// Devanagari (Deva)
		districtsByLang.put("ne_NP", "Deva");

		// Latin (Latn) (continued)
		districtsByLang.put("niu_NU", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_OM", "Arab");

		// Oriya (Orya)
		districtsByLang.put("or_IN", "Orya");

		// Latin (Latn) (continued)
		districtsByLang.put("es_PA", "Latn");
		districtsByLang.put("es_PE", "Latn");
		districtsByLang.put("fr_PF", "Latn");
		districtsByLang.put("tpi_PG", "Latn");
		districtsByLang.put("fil_PH", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ur_PK", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("pl_PL", "Latn");
		districtsByLang.put("fr_PM", "Latn");
		districtsByLang.put("es_PR", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_PS", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("pt_PT", "Latn");
		districtsByLang.put("pau_PW", "Latn");
		districtsByLang.put("gn_PY", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_QA", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_RE", "Latn");
		districtsByLang.put("ro_RO", "Latn");

		// Cyrillic (Cyrl)
		districtsByLang.put("sr_RS", "Cyrl");
		districtsByLang.put("ru_RU", "Cyrl");

		// Latin (Latn) (continued)
		districtsByLang.put("rw_RW", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_SA", "Arab");
		districtsByLang.put("ar_SD", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("sv_SE", "Latn");
		districtsByLang.put("sl_SI", "Latn");
		districtsByLang.put("nb_SJ", "Latn");
		districtsByLang.put("sk_SK", "Latn");
		districtsByLang.put("it_SM", "Latn");
		districtsByLang.put("fr_SN", "Latn");
		districtsByLang.put("so_SO", "Latn");
		districtsByLang.put("nl_SR", "Latn");
		districtsByLang.put("pt_ST", "Latn");
		districtsByLang.put("es_SV", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_SY", "Arab");

		// Sinhala (Sinh)
		districtsByLang.put("si_LK", "Sinh");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_TD", "Latn");
		districtsByLang.put("fr_TG", "Latn");

		// Thai (Thai)
		districtsByLang.put("th_TH", "Thai");

		// Cyrillic (Cyrl)
		districtsByLang.put("tg_TJ", "Cyrl");

		// Latin (Latn) (continued)
		districtsByLang.put("pt_TL", "Latn");
		districtsByLang.put("tk_TM", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_TN", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("to_TO", "Latn");
		districtsByLang.put("tr_TR", "Latn");
		districtsByLang.put("tvl_TV", "Latn");

		// Traditional Han (Hant)
		districtsByLang.put("zh_TW", "Hant");

		// Latin (Latn) (continued)
		districtsByLang.put("sw_TZ", "Latn");

		// Tamil (Taml)
		districtsByLang.put("ta_IN", "Taml");

		// Telugu (Telu)
		districtsByLang.put("te_IN", "Telu");

		// Thaana (Thaa)
		districtsByLang.put("dv_MV", "Thaa");

		// Thai (Thai)
		districtsByLang.put("th_TH", "Thai");

		// Tibetan (Tibt)
		districtsByLang.put("bo_CN", "Tibt");

		// Cyrillic (Cyrl)
		districtsByLang.put("uk_UA", "Cyrl");

		// Latin (Latn) (continued)
		districtsByLang.put("sw_UG", "Latn");
		districtsByLang.put("es_UY", "Latn");

		// Cyrillic (Cyrl)
		districtsByLang.put("uz_UZ", "Cyrl");

		// Latin (Latn) (continued)
		districtsByLang.put("la_VA", "Latn");
		districtsByLang.put("es_VE", "Latn");
		districtsByLang.put("vi_VN", "Latn");
		districtsByLang.put("bi_VU", "Latn");
		districtsByLang.put("fr_WF", "Latn");
		districtsByLang.put("sm_WS", "Latn");

		// Arabic (Arab)
		districtsByLang.put("ar_YE", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("fr_YT", "Latn");

		// Yi (Yiii)
		districtsByLang.put("ii_CN", "Yiii");

		// Arabic (Arab)
		districtsByLang.put("ur_PK", "Arab");

		// Cyrillic (Cyrl)
		districtsByLang.put("uz_UZ", "Cyrl");

		// Arabic (Arab)
		districtsByLang.put("uz_AF", "Arab");
		districtsByLang.put("uz_AF", "Arab");

		// Latin (Latn) (continued)
		districtsByLang.put("ve_ZA", "Latn");
		districtsByLang.put("vi_VN", "Latn");

		// Ethiopic (Ethi)
		districtsByLang.put("wal_ET", "Ethi");

		// Latin (Latn) (continued)
		districtsByLang.put("war_PH", "Latn");
		districtsByLang.put("wo_SN", "Latn");
		districtsByLang.put("xh_ZA", "Latn");
		districtsByLang.put("yap_FM", "Latn");
		districtsByLang.put("yo_NG", "Latn");
		districtsByLang.put("za_CN", "Latn");

		// Simplified Han (Hans)
		districtsByLang.put("zh_CN", "Hans");

		// Traditional Han (Hant)
		districtsByLang.put("zh_HK", "Hant");

		// Simplified Han (Hans) (continued)
		districtsByLang.put("zh_CN", "Hans");

		// Traditional Han (Hant) (continued)
		districtsByLang.put("zh_TW", "Hant");
		// zh_MO, zh_TW and zh_HK map to "Hant" while zh_CN maps to "Hans", so Chinese text can get
		// different fonts by region when the map has both tags. zh_SG has no entry and falls back
		// to the ScriptType key.
		districtsByLang.put("zh_MO", "Hant");
		districtsByLang.put("zh_TW", "Hant");

		// Latin (Latn) (continued)
		districtsByLang.put("zu_ZA", "Latn");
	}

	/**
	 * Returned unchanged by getColorScheme.
	 */
	PptContext theme;
	/**
	 * Major font names keyed either by a script tag from districtsByLang or by one of "latin",
	 * "ea" and "cs". Values must be Strings, or resolveFontName throws ClassCastException.
	 */
	Map majorFonts;
	/**
	 * Minor font names, using the same key scheme as majorFonts; read by getMinorFontRecord.
	 */
	Map minorFonts;
	/**
	 * TextProperties per paragraph level, where element 0 belongs to level 1; level 0 has no
	 * element.
	 */
	List paragraphStyles;

	/**
	 * BaseValue entries that getFontEntry reaches with style codes 1 to 999, code n sitting at
	 * index n - 1.
	 */
	List majorFontEntries;
	/**
	 * BaseValue entries that getFontEntry reaches with style codes above 1000, code 1001 sitting
	 * at index 0.
	 */
	List minorFontEntries;
	List fallbackFonts;

	/**
	 * Private, so callers reach it only through the two-argument constructor below; the context
	 * goes to super unchanged.
	 */
	private FontSchemeResolver(PPTContext context) {
		super(context);
	}

	// Package-level access to the private constructor.
	FontSchemeResolver(PPTContext context, byte unused) {
		// The byte argument is not read. Its different signature lets code in this package create
		// instances while the one-argument constructor stays private.
		this(context);
	}

	/**
	 * Returns a font name from fontMap. The result is "" when the chosen fallback key is absent,
	 * and null only when scriptType matches none of the three cases. A null locale, map or
	 * scriptType throws NullPointerException.
	 */
	private static String resolveFontName(Locale l, ScriptType scriptType,
			Map fontMap) {
		StringBuilder builder = new StringBuilder();
		// getLanguage is lower case and getCountry is upper case or empty. So Locale("de","AT")
		// gives "de_AT", and a language-only Locale("de") gives "de_", which has no entry.
		builder.append(l.getLanguage()).append("_").append(l.getCountry());
		// Known key: the script tag wins whenever fontMap has it. For example, "ar_EG" gives
		// "Arab", and a map with an "Arab" entry returns that name whatever scriptType is.
		if (districtsByLang.containsKey(builder.toString())) {
			String district = (String) districtsByLang.get(builder.toString());
			if (fontMap.containsKey(district)) {
				return (String) fontMap.get(district);
			}
			// The script tag is not in fontMap, so fall back on the entry for the requested
			// ScriptType, just as for an unknown key below.
			switch (scriptType) {
			case LATIN:
				// An absent key yields "" rather than null, so the record getters still store a
				// property holding an empty name.
				return fontMap.containsKey("latin") ? (String) fontMap
						.get("latin") : "";
			case EAST_ASIAN:
				return fontMap.containsKey("ea") ? (String) fontMap.get("ea")
						: "";
			case COMPLEX_SCRIPT:
				return fontMap.containsKey("cs") ? (String) fontMap.get("cs")
						: "";
			}
		} else {
			// Unknown key: the script table plays no part and only ScriptType decides. For
			// example, Locale("en") with LATIN returns fontMap's "latin" value.
			switch (scriptType) {
			case LATIN:
				return fontMap.containsKey("latin") ? (String) fontMap
						.get("latin") : "";
			case EAST_ASIAN:
				return fontMap.containsKey("ea") ? (String) fontMap.get("ea")
						: "";
			case COMPLEX_SCRIPT:
				return fontMap.containsKey("cs") ? (String) fontMap.get("cs")
						: "";
			}
		}
		// Reached only when scriptType is a constant other than LATIN, EAST_ASIAN or
		// COMPLEX_SCRIPT; the record getters set no property for this null.
		return null;
	}

	@Override
	public PptContext getColorScheme() {
		// Returns the theme field as it stands, so the result is null if theme was never assigned.
		return this.theme;
	}

	/**
	 * Builds a fresh ShapeProperties on each call. It holds the major font name under property
	 * 1701, or no property from this method when resolveFontName returns null.
	 */
	public ShapeProperties getMajorFontRecord(Locale l, ScriptType sType) {
		ShapeProperties prop = new ShapeProperties();
		String fontName = resolveFontName(l, sType, this.majorFonts);
		if (fontName != null) {
			// Only null is skipped; an empty name from a missing fallback key is still stored as a
			// StringValue.
			prop.setProperty(1701, new StringValue(fontName));
		}
		return prop;
	}

	public TextProperties getParagraphStyle(int level) {
		// Level n returns element n - 1, and level 0 returns null. A negative level, or one above
		// the list size, makes List.get throw IndexOutOfBoundsException; for example, level 4 with
		// three styles asks for index 3.
		return (level == 0) ? null : (TextProperties) this.paragraphStyles
				.get(level - 1);
	}

	/**
	 * Same lookup and property id as getMajorFontRecord, but run against minorFonts.
	 */
	public ShapeProperties getMinorFontRecord(Locale l, ScriptType sType) {
		ShapeProperties prop = new ShapeProperties();
		String fontName = resolveFontName(l, sType, this.minorFonts);
		if (fontName != null) {
			prop.setProperty(1701, new StringValue(fontName));
		}
		return prop;
	}

	/**
	 * Turns a style code into an entry from one of two lists. Codes 1 to 999 index
	 * majorFontEntries, codes above 1000 index minorFontEntries, and 0, 1000 or any negative code
	 * give null. For example, 3 returns major index 2 and 1002 returns minor index 1.
	 */
	public BaseValue getFontEntry(int style) {
		BaseValue rec = null;
		// Codes 0 and 1000 go straight to null; both also fall outside the two ranges tested
		// below.
		if (style != 0 && style != 1000) {
			if (style > 0 && style < 1000) {
				// Out-of-range codes return null instead of throwing: with three major entries,
				// style 4 up to 999 gives null.
				if (style <= this.majorFontEntries.size())
					rec = (BaseValue) this.majorFontEntries.get(style - 1);
			} else if (style > 1000) {
				// Subtracting 1001 sends code 1001 to index 0. Style is above 1000 here, so the
				// index is never negative and only the upper bound needs a check.
				int index = style - 1001;
				if (index < this.minorFontEntries.size()) {
					rec = (BaseValue) this.minorFontEntries.get(index);
				}
			}

		}
		// Null covers reserved, negative and out-of-range codes alike.
		return rec;
	}

}
