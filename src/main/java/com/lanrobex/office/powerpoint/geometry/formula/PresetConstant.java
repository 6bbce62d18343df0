package com.lanrobex.office.powerpoint.geometry.formula;

/**
 * The built-in guides of the shape definitions (ECMA-376 Part 1, 20.1.9.11).
 */
public enum PresetConstant {
    _3cd4, _3cd8, _5cd8, _7cd8, _b, _cd2, _cd4, _cd8, _h, _hc, _hd2, _hd4, _hd5, _hd6, _hd8, _l, _ls, _r,
    _ss, _ssd2, _ssd4, _ssd6, _ssd8, _t, _vc, _w, _wd2, _wd4, _wd5, _wd6, _wd8, _wd10
}
