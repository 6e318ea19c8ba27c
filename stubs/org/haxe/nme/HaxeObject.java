/*
 * Stand-in for the Haxe NME engine's HaxeObject: the handle of a Haxe object that the engine
 * hands to an extension. The extensions only keep it.
 */
package org.haxe.nme;

public class HaxeObject
{
}
