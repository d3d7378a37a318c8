/*
 * Maps the differently named views of each integration's form bindings onto four shared names:
 * swipeLayout, docRemoveBtn, docSendBtn and sendBtnParent. Form code can then drive the slide
 * layout, its two progress buttons and the send button's parent the same way for every form. Each
 * mapping is a plain getter that returns the binding's own field, so no view is looked up or
 * cached here. When a layout's view ids change, its block here must follow, or the form code will
 * reach a different view.
 */
package app.databinding

import android.view.ViewGroup
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/*
 * The views of the integration forms under the names the form fragments use: the bottom slide
 * (swipeLayout), the remove button (docRemoveBtn), the send button (docSendBtn) and its parent
 * (sendBtnParent).
 */

val MelviDorMetadataBinding.swipeLayout: BottomSlideLayout get() = bottomSlideLayout
/**
 * On this binding, the remove name reads deleteButton, not a field named cancel.
 */
val MelviDorMetadataBinding.docRemoveBtn: CircularProgressButton get() = deleteButton
val MelviDorMetadataBinding.docSendBtn: CircularProgressButton get() = sendButton
val MelviDorMetadataBinding.sendBtnParent: ViewGroup get() = progressContainer

val MelviDorFiBinding.swipeLayout: BottomSlideLayout get() = slideLayout
val MelviDorFiBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val MelviDorFiBinding.docSendBtn: CircularProgressButton get() = saveButton
val MelviDorFiBinding.sendBtnParent: ViewGroup get() = progressContainer

val MelviDorNoBinding.swipeLayout: BottomSlideLayout get() = bottomSlideLayout
val MelviDorNoBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val MelviDorNoBinding.docSendBtn: CircularProgressButton get() = saveButton
val MelviDorNoBinding.sendBtnParent: ViewGroup get() = progressContainer

val MelviDorSeBinding.swipeLayout: BottomSlideLayout get() = slideLayout
val MelviDorSeBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val MelviDorSeBinding.docSendBtn: CircularProgressButton get() = saveButton
val MelviDorSeBinding.sendBtnParent: ViewGroup get() = progressContainer

val AdministrationFiBinding.swipeLayout: BottomSlideLayout get() = bottomSlideLayout
/**
 * This binding has no descriptive button ids. Remove maps to progressButton7 and send maps to
 * progressButton6, so swapping these two lines swaps what the shared button names do.
 */
val AdministrationFiBinding.docRemoveBtn: CircularProgressButton get() = progressButton7
val AdministrationFiBinding.docSendBtn: CircularProgressButton get() = progressButton6
val AdministrationFiBinding.sendBtnParent: ViewGroup get() = progressContainer

val AdministrationOtherBinding.swipeLayout: BottomSlideLayout get() = slideLayout
val AdministrationOtherBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val AdministrationOtherBinding.docSendBtn: CircularProgressButton get() = saveButton
val AdministrationOtherBinding.sendBtnParent: ViewGroup get() = progressContainer

val AdministrationNoBinding.swipeLayout: BottomSlideLayout get() = slideLayout
val AdministrationNoBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val AdministrationNoBinding.docSendBtn: CircularProgressButton get() = saveButton
val AdministrationNoBinding.sendBtnParent: ViewGroup get() = progressContainer

/**
 * Here the slide layout field is bottomSlide. Remove maps to closeButton and send maps to
 * deleteButton, so form code calling docSendBtn acts on the view this layout names delete.
 */
val AccountViewMetaDataBinding.swipeLayout: BottomSlideLayout get() = bottomSlide
val AccountViewMetaDataBinding.docRemoveBtn: CircularProgressButton get() = closeButton
val AccountViewMetaDataBinding.docSendBtn: CircularProgressButton get() = deleteButton
val AccountViewMetaDataBinding.sendBtnParent: ViewGroup get() = progressContainer

val BottomSlideBinding.swipeLayout: BottomSlideLayout get() = slideLayout
val BottomSlideBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val BottomSlideBinding.docSendBtn: CircularProgressButton get() = confirmButton
/**
 * On this binding the send button's parent is contentFrame, not a progressContainer like the other
 * forms.
 */
val BottomSlideBinding.sendBtnParent: ViewGroup get() = contentFrame

val GalnolixSettingsBinding.swipeLayout: BottomSlideLayout get() = slideLayout
val GalnolixSettingsBinding.docRemoveBtn: CircularProgressButton get() = cancelButton
val GalnolixSettingsBinding.docSendBtn: CircularProgressButton get() = saveButton
val GalnolixSettingsBinding.sendBtnParent: ViewGroup get() = progressContainer
