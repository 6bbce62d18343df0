/*
 * Gathers the properties of a group shape: the optional bwMode attribute and one handler per
 * recognised child, covering the transform, the fill kinds, effects, the 3D scene and extensions.
 * createChild creates each handler, stores it in its field and returns it to be filled; unknown
 * names throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupShapeProperties extends ElementHandler
{
  /**
   * Null when bwMode is absent.
   */
  public String blackWhiteMode;
  
  public GroupTransform2D transform;
  
  public NoFillProperties noFill;
  
  public SolidFill solidFill;
  
  public GradientFillProperties gradientFill;
  
  public BlipFillProperties blipFill;
  
  public PatternFillProperties pattFill;
  
  public GroupFillProperties groupFill;
  
  public EffectList effectList;
  
  public EffectContainer effectDag;
  
  public Scene3D scene3d;
  
  public OfficeArtExtensionList extList;

  @Override
  public final void readAttributes(Attributes atts)
  {
    String blackWhiteMode = atts.getValue("bwMode");
    if (blackWhiteMode != null)
      this.blackWhiteMode = new String(blackWhiteMode);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    if ("xfrm".equals(localName))
    {
      this.transform = new GroupTransform2D();
      return this.transform;
    }
    // Each fill kind has its own field, so if several fill children appear, each is kept. A
    // repeated kind replaces the earlier handler.
    if ("noFill".equals(localName))
    {
      this.noFill = new NoFillProperties();
      return this.noFill;
    }
    if ("solidFill".equals(localName))
    {
      this.solidFill = new SolidFill();
      return this.solidFill;
    }
    if ("gradFill".equals(localName))
    {
      this.gradientFill = new GradientFillProperties();
      return this.gradientFill;
    }
    if ("blipFill".equals(localName))
    {
      this.blipFill = new BlipFillProperties();
      return this.blipFill;
    }
    if ("pattFill".equals(localName))
    {
      this.pattFill = new PatternFillProperties();
      return this.pattFill;
    }
    if ("grpFill".equals(localName))
    {
      this.groupFill = new GroupFillProperties();
      return this.groupFill;
    }
    // effectLst and effectDag are stored separately, in an EffectList and an EffectContainer
    // respectively.
    if ("effectLst".equals(localName))
    {
      this.effectList = new EffectList();
      return this.effectList;
    }
    if ("effectDag".equals(localName))
    {
      this.effectDag = new EffectContainer();
      return this.effectDag;
    }
    if ("scene3d".equals(localName))
    {
      this.scene3d = new Scene3D();
      return this.scene3d;
    }
    // extLst is accepted in any position, because the branches match by name only and not by
    // order.
    if ("extLst".equals(localName))
    {
      this.extList = new OfficeArtExtensionList();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_GroupShapeProperties' sholdn't have child element '"+localName+"'!");
  }

}
