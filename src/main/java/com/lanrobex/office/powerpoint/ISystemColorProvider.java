package com.lanrobex.office.powerpoint;

/**
 * The system colours of the device, which the app hands to the document session.
 */
public interface ISystemColorProvider
{
}
