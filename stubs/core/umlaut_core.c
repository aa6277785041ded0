/*
 * STAND-IN for the external native core that umlaut.ui.interpreter.UmlautOutputFilter talks to
 * through JNI (libUmlaut.so). The real core is a whole engine that can't be had here; this file
 * only lets the project's Java code run.
 *
 * What it does:
 *  - IS_AVAILABLE <key...>        "OK true" for the keys it serves, else "OK false";
 *  - SNAPSHOT <name> <id>         records the name; REMOVE_SNAPSHOT <name> forgets it;
 *    HAS_SNAPSHOT <name>          "OK true" or "OK false";
 *  - IMPORT_<F> / INCLUDE_<F> <file>
 *                                 reads the file as lines of interpreter commands (the form in
 *                                 which the core answers an import) and answers "OK" followed by
 *                                 those lines, or "ERROR cannot read <file>";
 *  - MODEL_DIFF <a> <b>           no lines after the status line, as it keeps no model;
 *  - INIT                         forgets the snapshots, "OK INIT";
 *  - anything else                "OK" followed by the line received, on the status line.
 * What it doesn't do: it keeps no model, converts no MDL, CDIF, XMI or Eiffel, parses no OCL,
 * runs no transformation, refactoring or BCG export.
 * Answers are never NULL and carry no "[n]" header: a status line, then the lines, joined by \n.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_SNAPSHOTS 64

static char *snapshots[MAX_SNAPSHOTS];
static char *answer;

static const char *served[] = { "LOAD", "IMPORT_MDL", "IMPORT_CDIF", "IMPORT_XMI",
	"IMPORT_EIFFEL", "OCL PARSE", "OCL EIFFEL", "BCG", NULL };

static const char *reply(char *text) {
	free(answer);
	answer = text;
	return answer;
}

static const char *fixed(const char *text) {
	return reply(strdup(text));
}

static int snapshot_index(const char *name) {
	for (int i = 0; i < MAX_SNAPSHOTS; i++)
		if (snapshots[i] && strcmp(snapshots[i], name) == 0) return i;
	return -1;
}

static void forget_snapshots(void) {
	for (int i = 0; i < MAX_SNAPSHOTS; i++) { free(snapshots[i]); snapshots[i] = NULL; }
}

/* Answers "OK" followed by the lines of the file, or an error when it can't be read. */
static const char *read_commands(const char *file) {
	FILE *in = fopen(file, "rb");
	if (in == NULL) {
		char *text = malloc(strlen(file) + 32);
		sprintf(text, "ERROR cannot read %s", file);
		return reply(text);
	}
	size_t size = 3, used = 2;
	char *text = malloc(size);
	strcpy(text, "OK");
	char chunk[4096];
	size_t n;
	int first = 1;
	while ((n = fread(chunk, 1, sizeof chunk, in)) > 0) {
		text = realloc(text, size + n + 1);
		if (first) { text[used++] = '\n'; first = 0; }
		memcpy(text + used, chunk, n);
		used += n;
		size = used + 1;
	}
	text[used] = '\0';
	fclose(in);
	return reply(text);
}

static const char *interpret(char *msg) {
	char *rest = msg + strspn(msg, " \t");
	char *command = strsep(&rest, " \t");
	char *args = rest ? rest + strspn(rest, " \t") : "";
	size_t len = strlen(args);
	while (len > 0 && strchr(" \t\r\n", args[len - 1])) args[--len] = '\0';

	if (strcmp(command, "IS_AVAILABLE") == 0) {
		for (int i = 0; served[i]; i++)
			if (strcmp(served[i], args) == 0) return fixed("OK true");
		return fixed("OK false");
	}
	if (strcmp(command, "HAS_SNAPSHOT") == 0)
		return fixed(snapshot_index(args) >= 0 ? "OK true" : "OK false");
	if (strcmp(command, "SNAPSHOT") == 0) {
		char *name = strsep(&args, " \t");
		if (snapshot_index(name) < 0)
			for (int i = 0; i < MAX_SNAPSHOTS; i++)
				if (!snapshots[i]) { snapshots[i] = strdup(name); break; }
		return fixed("OK");
	}
	if (strcmp(command, "REMOVE_SNAPSHOT") == 0) {
		int i = snapshot_index(args);
		if (i >= 0) { free(snapshots[i]); snapshots[i] = NULL; }
		return fixed("OK");
	}
	if (strncmp(command, "IMPORT_", 7) == 0 || strncmp(command, "INCLUDE_", 8) == 0)
		return read_commands(args);
	if (strcmp(command, "INIT") == 0) forget_snapshots();
	/* acknowledges the line it received, which the console then shows */
	char *text = malloc(strlen(command) + strlen(args) + 5);
	sprintf(text, *args ? "OK %s %s" : "OK %s", command, args);
	return reply(text);
}

JNIEXPORT void JNICALL Java_umlaut_ui_interpreter_UmlautOutputFilter_initializeEiffelRuntime
		(JNIEnv *env, jclass cls, jobjectArray args) {
	forget_snapshots();
}

JNIEXPORT jstring JNICALL Java_umlaut_ui_interpreter_UmlautOutputFilter_sendMsgToUmlaut
		(JNIEnv *env, jclass cls, jstring msg) {
	const char *chars = (*env)->GetStringUTFChars(env, msg, NULL);
	char *copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, msg, chars);
	jstring result = (*env)->NewStringUTF(env, interpret(copy));
	free(copy);
	return result;
}
