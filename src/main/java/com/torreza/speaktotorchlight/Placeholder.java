/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.torreza.speaktotorchlight;

public interface Placeholder
{


}
