// Stand-in for the voice SDK's VoiceSearchView (the maker's outside code; not served): the voice search screen's view contract
package ru.app.voice.search.ui.contract;

public interface VoiceSearchView {
}
