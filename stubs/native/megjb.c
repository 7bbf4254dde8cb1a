/*
 * Stand-in for the billing SDK's native library libmegjb, which is served nowhere. The game only
 * loads it; nothing in it is called.
 */
void megjb_loaded(void) {
}
